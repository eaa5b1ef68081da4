package app.messages

/**
 * A message of the chat list: its sender, media type and content, and its place in its sender's run.
 */
sealed class MessageItem(
    val senderId: String,
    val mediaType: String,
    val content: String,
    val position: MessagePosition
) : MessageKeyEntry
