package app.history

import app.state.StateLiveData

/**
 * Holds the chat's history.
 */
class HistoryRepository {
    val stateFlow = StateLiveData(HistoryState())

    val state: HistoryState get() = stateFlow.value as HistoryState

    fun markAsRead(timestamp: Long) {
        stateFlow.setValue(state.copy(lastReadTimestamp = timestamp))
    }

    companion object {
        fun compareTimestamps(first: Long, second: Long): Int = first.compareTo(second)
    }
}
