/*
 * Immutable typing snapshot; withAgents returns a copy with the list replaced.
 */
package typing

import app.messages.MessageKeyEntry

data class TypingState(
    val agents: List<TypingInfo> = emptyList()
) : MessageKeyEntry {
    fun withAgents(agents: List<TypingInfo>): TypingState = copy(agents = agents)
}
