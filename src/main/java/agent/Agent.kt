/*
 * Agent record; every field except id has a blank default.
 */
package agent

data class Agent(
    val id: String,
    val status: AgentStatus = AgentStatus.Unknown,
    val name: String = "",
    val title: String = "",
    val photo: String = "",
    val hasOnlineInChat: Boolean = false
)
