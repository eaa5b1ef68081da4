/*
 * Holds the sender name and message text for one notification.
 */
package app.notification

internal data class TextMessageArgs(
    val name: String,
    val message: String,
)
