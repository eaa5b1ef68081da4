package delegates

import E9.a_2
import app.agent.AgentViewModelSource
import app.chat.ViewModelSource
import app.ui.base.ItemFactory
import app.ui.viewmodel.HolderFactory
import com.fensanix.sdk.R
import ui.ChatFragmentModule
import ui.viewholder.ViewHolderFactory

/**
 * Makes the rows of the chat list whose view models [dependency] provides: 2 an agent's text, 4 a
 * client's image, 6 the rating, 7 a client's text, 8 a client's file. The other kinds (0 audio,
 * 1 video, 3 an agent's file, 5 an upload) show their layout as it is.
 */
class DependentDelegateFactory(
    private val module: ChatFragmentModule,
    private val dependency: a_2<*>,
    private val kind: Int
) : a_2<ItemFactory> {
    override fun get(): ItemFactory {
        val owner = module.fragment.p()
        return when (kind) {
            2 -> HolderFactory(owner, dependency.get() as ViewModelSource)
            4 -> HolderFactory(owner, dependency.get() as ViewModelSource, 0)
            6 -> HolderFactory(owner, dependency.get() as ViewModelSource, 0.toShort())
            7 -> HolderFactory(owner, dependency.get() as ViewModelSource, 0.toByte())
            8 -> HolderFactory(owner, dependency.get() as AgentViewModelSource, 'f')
            else -> ViewHolderFactory(R.layout.item_loader, 20 + kind, 2)
        }
    }
}
