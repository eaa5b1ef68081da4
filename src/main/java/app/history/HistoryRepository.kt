package app.history

import app.state.StateLiveData

/**
 * Holds the chat's history.
 */
class HistoryRepository {
    val stateFlow = StateLiveData(HistoryState())

    val state: HistoryState get() = stateFlow.value as HistoryState

    /** The server's history in place of the one held. */
    fun replace(messages: List<HistoryMessage>) = stateFlow.setValue(state.copy(messages = messages))

    /** A message that came in, after the others. */
    fun add(message: HistoryMessage) = stateFlow.setValue(state.copy(messages = state.messages + message))

    fun markAsRead(timestamp: Long) {
        stateFlow.setValue(state.copy(lastReadTimestamp = timestamp))
    }

    companion object {
        fun compareTimestamps(first: Long, second: Long): Int = first.compareTo(second)
    }
}
