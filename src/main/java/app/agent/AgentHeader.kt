package app.agent

import agent.AgentStatus

/**
 * What the header shows of an agent: the name as title, the job title as subtitle, the status
 * and the photo URL.
 */
data class AgentHeader(
    val title: String,
    val subtitle: String,
    val status: AgentStatus,
    val avatar: String
)
