package app.chatstate

import app.state.StateLiveData

/**
 * Whether the chat screen is in front of the user.
 */
class ChatStateRepository {
    val stateFlow = StateLiveData(false)

    fun setActive(active: Boolean) = stateFlow.setValue(active)
}
