package sdk.message

/**
 * A chat message pushed to the device: its notification's arguments are the sender's name and
 * the text.
 */
data class ChatMessage(val notification: Notification) {
    data class Notification(val args: List<Any?>)
}
