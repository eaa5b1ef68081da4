package app.history

/**
 * A message of the chat's history: its id, sender, media type, text and time in ms.
 */
data class HistoryMessage(
    val id: Long,
    val from: String,
    val type: String,
    val text: String,
    val timestamp: Long
)
