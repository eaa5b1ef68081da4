package app.agent

import agent.Agent
import agent.AgentStatus

data class AgentsState(val agents: List<Agent> = emptyList()) {
    val isOnline: Boolean get() = agents.any { it.status == AgentStatus.Online }

    /** The agent the header shows: the first one online, else the first one. */
    val agent: AgentHeader?
        get() = (agents.firstOrNull { it.status == AgentStatus.Online } ?: agents.firstOrNull())
            ?.let { AgentHeader(it.name, it.title, it.status, it.photo) }
}
