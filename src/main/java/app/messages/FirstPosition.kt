/*
 * Marks the first message in a run from one sender.
 */
package app.messages

object FirstPosition : MessagePosition()
