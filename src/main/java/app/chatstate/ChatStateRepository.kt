package app.chatstate

import app.state.StateLiveData

/**
 * Whether the chat screen is in front of the user.
 */
class ChatStateRepository {
    val stateFlow = StateLiveData(false)

    /** Whether the server has blacklisted this client. */
    @Volatile
    var isBlacklisted = false
        private set

    fun setActive(active: Boolean) = stateFlow.setValue(active)

    fun markBlacklisted() {
        isBlacklisted = true
    }
}
