package app.unread

/**
 * The chat's unread messages, by time in ms.
 */
data class UnreadState(val timestamps: List<Long> = emptyList())
