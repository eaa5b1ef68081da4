/*
 * One shared message item with blank sender, type and content.
 */
package app.messages

object SystemMessageItem : MessageItem("", "", "", LastPosition)
