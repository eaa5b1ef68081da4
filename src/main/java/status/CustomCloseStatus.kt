package status

import core.CloseState

/**
 * A close the server gave its own code and reason for.
 */
data class CustomCloseStatus(val code: Int, val reason: String?) : CloseState
