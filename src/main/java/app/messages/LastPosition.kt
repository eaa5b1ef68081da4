/*
 * Marks a run's last message; StateMapper builds every item with it.
 */
package app.messages

object LastPosition : MessagePosition()
