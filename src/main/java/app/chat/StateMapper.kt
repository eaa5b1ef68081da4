package app.chat

import app.messages.AgentMessageItem
import app.messages.ClientMessageItem
import app.messages.LastPosition
import app.messages.MessageItem
import app.ui.viewmodel.ItemData
import typing.TypingState

/**
 * Maps a state onto what the chat shows: 0 the chat list from the history, 1 the typing agents.
 */
class StateMapper(viewModel: ChatViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (kind != 0) return (value as TypingState).agents
        val state = value as ChatState
        val items = ArrayList<ItemData>()
        val run = ArrayList<MessageItem>()
        // The list runs bottom up, so it starts with the newest message; each run of one sender is
        // grouped.
        for (message in state.history.messages.asReversed()) {
            val item = if (message.from == state.profile) {
                ClientMessageItem(message, LastPosition)
            } else {
                AgentMessageItem(message, LastPosition, false)
            }
            if (run.isNotEmpty() && run[0].senderId != item.senderId) {
                ChatViewModel.appendMessageItems(state.profile, run, items)
            }
            run += item
        }
        ChatViewModel.appendMessageItems(state.profile, run, items)
        return items
    }
}
