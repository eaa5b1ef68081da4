package delegates

import javax.inject.Provider
import android.view.View
import android.widget.TextView
import app.ui.base.BaseViewHolder
import app.ui.base.ItemFactory
import app.ui.viewmodel.ItemData
import com.fensanix.sdk.R
import typing.TypingState
import ui.ChatFragmentModule
import ui.viewholder.ViewHolderFactory

/**
 * Makes the chat list's rows that need no view model: 0 the loader, 1 the welcome text, 2 a system
 * message, 3 the typing agents, with what they type.
 */
class DelegateFactory(private val module: ChatFragmentModule, private val kind: Int) : Provider<ItemFactory> {
    override fun get(): ItemFactory = when (kind) {
        0 -> ViewHolderFactory(R.layout.item_loader, 0, 2)
        1 -> ViewHolderFactory(R.layout.item_welcome, 1, 0)
        2 -> ViewHolderFactory(R.layout.item_system, 4, 1)
        else -> object : ItemFactory(14, R.layout.item_agent_text) {
            override fun createViewHolder(itemView: View) = object : BaseViewHolder(itemView) {
                override fun bind(item: ItemData) {
                    (itemView as TextView).text = (item.getData() as TypingState).agents.joinToString("\n") { it.insight }
                }
            }
        }
    }
}
