package rating

import app.scheduling.SchedulerProvider
import app.state.StateLiveData
import app.state2.StateStore
import app.transmitter.MessageTransmitter
import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * Holds the chat rating: close hides the form, reset starts it again with no rate or comment, and a
 * rate is sent through [transmitter] and then shown sent.
 */
class RatingRepository(schedulers: SchedulerProvider, private val transmitter: MessageTransmitter) :
    StateStore<RatingState>(schedulers, "RatingState", RatingState()), RatingView {

    override fun getStateFlow(): StateLiveData = stateFlow

    override fun close() = setForm(RatingFormState.Idle)

    override fun reset() = setForm(RatingFormState.Draft(null, null))

    override fun rate(rate: String) {
        setForm(RatingFormState.Sending)
        // The rate goes once the observers on the main thread have had Sending, so they see both.
        runDelayed(0L) {
            runOnCallback {
                transmitter.send(SocketMessage("atom/chat.rate", rate))
                setForm(RatingFormState.Sent(rate))
            }
        }
    }

    private fun setForm(form: RatingFormState) {
        updateStateInRepositoryThread {
            setTransform { it.copy(formState = form) }
        }
    }
}
