package app.chat

/**
 * What the chat's controls show: whether files may be sent, the connection, a waiting message and
 * whether there are messages.
 */
data class ControlsState(
    val isEnabled: Boolean,
    val isConnected: Boolean,
    val hasPendingMessage: Boolean,
    val hasMessages: Boolean
)
