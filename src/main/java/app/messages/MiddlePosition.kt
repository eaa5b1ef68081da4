/*
 * Marks a message between the first and last of a run.
 */
package app.messages

object MiddlePosition : MessagePosition()
