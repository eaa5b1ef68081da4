package agent

/**
 * True if the agent's id parses to a negative number.
 */
fun Agent.isIdNegative() = id.toLongOrNull().let { it != null && it < 0 }
