/*
 * Appends each sent message to the list held in a state LiveData.
 */
package app.send

import app.state.StateLiveData
import com.fensanix.sdk.model.pojo.message.ClientMessage

/**
 * Keeps the messages this client has sent.
 */
class SendMessageRepository {
    val stateFlow = StateLiveData(SendMessageState())

    fun send(message: ClientMessage) {
        val state = stateFlow.value as SendMessageState
        // A new list and a new state are built, and the old ones are left unchanged.
        stateFlow.setValue(state.copy(messages = state.messages + message))
    }
}
