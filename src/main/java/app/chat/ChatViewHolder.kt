package app.chat

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.container.AppContainer
import app.messages.AgentMessageItem
import app.messages.MessageItem
import app.ui.base.BaseViewHolder
import app.ui.viewmodel.ItemData
import app.viewmodel.BaseViewModel
import com.fensanix.sdk.R
import io.noties.markwon.Markwon

/**
 * The holder of a message row: the bound message goes to the view model, and its text to the row,
 * an agent's as the graph's markdown renderer renders it.
 */
class ChatViewHolder(itemView: View, lifecycleOwner: LifecycleOwner, val viewModel: BaseViewModel) :
    BaseViewHolder(itemView) {

    constructor(itemView: View, lifecycleOwner: LifecycleOwner, viewModel: BaseViewModel, marker: Byte) :
        this(itemView, lifecycleOwner, viewModel)

    init {
        viewModel.source.observe(lifecycleOwner) {
            itemView.findViewById<TextView>(R.id.text)?.text = when (it) {
                is AgentMessageItem -> (AppContainer.mainComponent.contentResolver.get() as Markwon).toMarkdown(it.content)
                else -> (it as? MessageItem)?.content
            }
        }
    }

    override fun bind(item: ItemData) {
        viewModel.source.value = item.getData()
    }
}
