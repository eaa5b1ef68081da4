package items

import javax.inject.Provider
import app.agent.AgentViewModelSource
import app.agentmessage.AgentMessageViewModel
import app.chat.ChatImageViewModel
import app.chat.ViewModelSource
import app.chatitem.ChatItemViewModel
import app.picker.ImagePickerViewModel

/**
 * Provides the view models of rows: 0 an agent's image, 1 a client's image, 2 a client's text, 3 a
 * client's file.
 */
class ItemDependencyFactory(private val transmitter: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> ViewModelSource { ChatItemViewModel() }
        1 -> ViewModelSource { ChatImageViewModel() }
        2 -> ViewModelSource { AgentMessageViewModel() }
        else -> AgentViewModelSource { ImagePickerViewModel() }
    }
}
