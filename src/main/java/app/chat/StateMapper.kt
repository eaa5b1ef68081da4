package app.chat

import app.messages.AgentMessageItem
import app.messages.ClientFileMessageItem
import app.messages.ClientMessageItem
import app.messages.ContactMessageItem
import app.messages.LastPosition
import app.messages.MessageItem
import app.messages.MessageKeyEntry
import app.messages.OutgoingMessageItem
import app.ui.viewmodel.ItemData
import java.util.TreeMap
import rating.RatingFormState
import rating.RatingState
import typing.TypingState

/**
 * Maps a state onto what the chat shows: 0 the chat list from the whole chat state, 1 the typing
 * agents.
 */
class StateMapper(viewModel: ChatViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (kind != 0) return (value as TypingState).agents
        val state = value as ChatState
        // Entries keyed by time: the history and the uploads at their own times, then what was
        // sent and is not in the history yet, what waits, the contact form, the rating and the
        // typing agents.
        val entries = TreeMap<Long, MessageKeyEntry>()
        val byTime = ContextFoldFunction(3)
        for (message in state.history.messages.sortedWith { a, b -> byTime(a.timestamp, b.timestamp) as Int }) {
            val item = if (message.from == state.profile) {
                ClientMessageItem(message, LastPosition)
            } else {
                AgentMessageItem(message, LastPosition, false)
            }
            ChatViewModel.putAtFreeKey(entries, message.timestamp, item)
        }
        val byFileTime = ContextFoldFunction(5)
        for (file in state.upload.files.values.sortedWith { a, b -> byFileTime(a.timestamp, b.timestamp) as Int }) {
            ChatViewModel.putAtFreeKey(entries, file.timestamp * 1000, ClientFileMessageItem(file, LastPosition))
        }
        val inHistory = state.history.messages.filter { it.from == state.profile }.mapTo(ArrayList()) { it.text }
        val waiting = state.send.messages.filterNot { inHistory.remove(it.text) } + listOfNotNull(state.pending.message)
        val later = waiting.map { OutgoingMessageItem(it, LastPosition) } +
            listOfNotNull(
                ContactMessageItem.takeIf { !state.contactForm.info.isSent },
                state.rating.takeIf { it.formState != RatingFormState.Idle },
                state.typing.takeIf { it.agents.isNotEmpty() }
            )
        for (entry in later) {
            ChatViewModel.putAtFreeKey(entries, (entries.lastEntry()?.key ?: 0L) + 1, entry)
        }

        // The list runs bottom up, so it starts with the newest entry; each run of one sender is
        // grouped.
        val items = ArrayList<ItemData>()
        val run = ArrayList<MessageItem>()
        for (entry in entries.descendingMap().values) {
            if (entry !is MessageItem || run.isNotEmpty() && run[0].senderId != entry.senderId) {
                ChatViewModel.appendMessageItems(state.profile, run, items)
            }
            when (entry) {
                is MessageItem -> run += entry
                is ContactMessageItem -> items += ItemData(15, entry)
                is RatingState -> items += ItemData(17, entry)
                else -> items += ItemData(14, entry)
            }
        }
        ChatViewModel.appendMessageItems(state.profile, run, items)
        return items
    }
}
