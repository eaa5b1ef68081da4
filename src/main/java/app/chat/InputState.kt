package app.chat

/**
 * What the input shows: a picked file, typed text, the connection and a waiting message.
 */
data class InputState(
    val hasFile: Boolean,
    val hasText: Boolean,
    val isConnected: Boolean,
    val hasPendingMessage: Boolean
)
