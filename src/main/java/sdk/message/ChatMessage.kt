package sdk.message

/**
 * A chat message pushed to the device: its notification's arguments are the sender's name and
 * the text.
 */
data class ChatMessage(val notification: Notification, val type: String = "JV_MESSAGE") {
    /** The route of the message to its notifier. */
    fun route() = Route(type)

    data class Notification(val args: List<Any?>)

    data class Route(val type: String) {
        fun key() = type
    }
}
