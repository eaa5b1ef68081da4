package rating

import app.scheduling.SchedulerProvider
import app.state.StateLiveData
import app.state2.StateStore

/**
 * Holds the chat rating: close hides the form, reset starts it again with no rate or comment.
 */
class RatingRepository(schedulers: SchedulerProvider) :
    StateStore<RatingState>(schedulers, "RatingState", RatingState()), RatingView {

    override fun getStateFlow(): StateLiveData = stateFlow

    override fun close() = setForm(RatingFormState.Idle)

    override fun reset() = setForm(RatingFormState.Draft(null, null))

    private fun setForm(form: RatingFormState) {
        updateStateInRepositoryThread {
            setTransform { it.copy(formState = form) }
        }
    }
}
