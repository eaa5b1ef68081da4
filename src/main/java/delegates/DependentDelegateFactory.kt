package delegates

import javax.inject.Provider
import app.agent.AgentViewModelSource
import app.chat.ViewModelSource
import app.ui.base.ItemFactory
import app.ui.viewmodel.HolderFactory
import app.ui.viewmodel.ServiceProvider
import com.fensanix.sdk.R
import ui.ChatFragmentModule
import ui.viewholder.ViewHolderFactory

/**
 * Makes the rows of the chat list whose view models [dependency] provides: 2 an agent's text, 4 a
 * client's image, 5 a client's file being uploaded, 6 the rating, 7 a client's text, 8 a client's
 * image being uploaded, 9 the contact form. The documents of an agent (3) and of the client (10), and
 * the audio (0) and video (1) rows, show their layout as it is.
 */
class DependentDelegateFactory(
    private val module: ChatFragmentModule,
    private val dependency: Provider<*>,
    private val kind: Int
) : Provider<ItemFactory> {
    override fun get(): ItemFactory {
        val owner = module.fragment.viewLifecycleOwner
        return when (kind) {
            2 -> HolderFactory(owner, dependency.get() as ViewModelSource)
            4 -> HolderFactory(owner, dependency.get() as ViewModelSource, 0)
            6 -> HolderFactory(owner, dependency.get() as ViewModelSource, 0.toShort())
            7 -> HolderFactory(owner, dependency.get() as ViewModelSource, 0.toByte())
            8 -> HolderFactory(owner, dependency.get() as AgentViewModelSource, 'f')
            5 -> HolderFactory(owner, dependency.get() as AgentViewModelSource, 0.toByte())
            9 -> HolderFactory(owner, dependency as ServiceProvider)
            3 -> ViewHolderFactory(R.layout.item_agent_text, 8, 2)
            10 -> ViewHolderFactory(R.layout.item_client_document, 6, 2)
            else -> ViewHolderFactory(R.layout.item_loader, 20 + kind, 2)
        }
    }
}
