/*
 * One shared item with blank sender, type and content, placed last.
 */
package app.messages

object UnknownMessageItem : MessageItem("", "", "", LastPosition)
