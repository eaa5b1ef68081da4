package app.messages

/**
 * The chat list's entry of the contact form.
 */
object ContactMessageItem : MessageKeyEntry
