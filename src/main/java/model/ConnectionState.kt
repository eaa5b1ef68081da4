package model

/**
 * The chat connection; Waiting and Retrying count the seconds left until endTime, a wall-clock time
 * in milliseconds (0 when there is none).
 */
sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connected : ConnectionState()
    data class Waiting(val seconds: Long, val endTime: Long) : ConnectionState()
    data class Retrying(val seconds: Long, val endTime: Long) : ConnectionState()
}
