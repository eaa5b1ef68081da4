package delegates

import E9.a_2
import app.agent.AgentViewModelSource
import app.typing.TypingViewModel
import app.ui.base.ItemFactory
import app.ui.viewmodel.HolderFactory
import com.fensanix.sdk.R
import ui.ChatFragmentModule
import ui.viewholder.ViewHolderFactory

/**
 * Makes the chat list's rows that need no data: 0 the loader, 1 the welcome text, 2 a system
 * message, 3 the typing agents.
 */
class DelegateFactory(private val module: ChatFragmentModule, private val kind: Int) : a_2<ItemFactory> {
    override fun get(): ItemFactory = when (kind) {
        0 -> ViewHolderFactory(R.layout.item_loader, 0, 2)
        1 -> ViewHolderFactory(R.layout.item_welcome, 1, 0)
        2 -> ViewHolderFactory(R.layout.item_system, 4, 1)
        else -> HolderFactory(module.fragment.p(), AgentViewModelSource { TypingViewModel() }, 0.toByte())
    }
}
