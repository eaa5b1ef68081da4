package app.messages

/**
 * An entry of the chat list, kept by its key in the list's order.
 */
interface MessageKeyEntry
