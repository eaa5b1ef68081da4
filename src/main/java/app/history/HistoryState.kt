package app.history

/**
 * The chat's history, oldest message first, and the time of the last message read.
 */
data class HistoryState(
    val messages: List<HistoryMessage> = emptyList(),
    val lastReadTimestamp: Long = 0L
)
