/*
 * Closed set of agent statuses, built from raw strings by of.
 */
package agent

sealed class AgentStatus {
    object Unknown : AgentStatus()
    object Online : AgentStatus()
    object Offline : AgentStatus()
    data class TextStatus(val message: String) : AgentStatus()

    companion object {
        /**
         * Exact, case-sensitive match; other strings become TextStatus.
         */
        fun of(status: String) = when (status) {
            "online" -> Online
            "offline" -> Offline
            else -> TextStatus(status)
        }
    }
}
