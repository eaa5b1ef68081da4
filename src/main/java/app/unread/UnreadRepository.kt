/*
 * Keeps the unread state in a LiveData that starts with no timestamps.
 */
package app.unread

import app.state.StateLiveData

/**
 * Holds the chat's unread messages.
 */
class UnreadRepository {
    val stateFlow = StateLiveData(UnreadState())

    companion object {
        fun compareTimestamps(first: Long, second: Long): Int = first.compareTo(second)
    }
}
