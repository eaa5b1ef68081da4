/*
 * One agent's typing insight, stamped with the time it was stored.
 */
package typing

data class TypingInfo(
    val agentId: Long,
    val timestamp: Long,
    val insight: String
)
