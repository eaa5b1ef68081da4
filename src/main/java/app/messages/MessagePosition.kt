package app.messages

/**
 * Where a message stands in a run of messages from one sender.
 */
sealed class MessagePosition
