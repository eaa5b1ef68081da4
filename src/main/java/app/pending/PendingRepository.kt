package app.pending

import app.state.StateLiveData
import com.fensanix.sdk.model.pojo.message.ClientMessage

/**
 * Keeps the message that waits to be sent.
 */
class PendingRepository {
    val stateFlow = StateLiveData(PendingState())

    fun save(message: ClientMessage) = stateFlow.setValue(PendingState(message))

    fun clear() = stateFlow.setValue(PendingState())
}
