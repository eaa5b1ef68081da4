package app.chatstate

import app.state.StateLiveData
import app.storage.ProfileStorage

/**
 * Whether the chat screen is in front of the user.
 */
class ChatStateRepository(private val storage: ProfileStorage) {
    val stateFlow = StateLiveData(false)

    /** Whether the server has blacklisted this client. */
    @Volatile
    var isBlacklisted = false
        private set

    fun setActive(active: Boolean) = stateFlow.setValue(active)

    /** The server names no end, so the client stays blacklisted until the app's data is cleared. */
    fun markBlacklisted() {
        isBlacklisted = true
        storage.blacklistedTill = Long.MAX_VALUE
    }
}
