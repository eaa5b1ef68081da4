/*
 * Checks the rating card's binding and the rating bar's rate mapping. The first test pushes each
 * form state through the view model's source and idles the main looper so the binding redraws. It
 * then reads title, description, comment and star selection from the inflated layout. Next it
 * clicks the card's two buttons and drains the repository, which should reset the form to Idle and
 * then to an empty Draft. The second test binds one bar to every scale in turn, clicks every star
 * and collects the rates its callback reports.
 */
package app.ui.binding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.scheduling.ExecutorHolder
import app.state2.drain
import app.storage.ProfileStorage
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.ui.views.JivoRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rating.RatingFormState
import rating.RatingRepository
import rating.RatingState
import rating2.RatingViewModel

@RunWith(RobolectricTestRunner::class)
class RatingViewBindingTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One repository backs the view model and is also read directly after each button click, so
     * both sides see the same state.
     */
    private val repository = RatingRepository(ExecutorHolder(), app.transmitter.MessageTransmitter())
    private val viewModel = RatingViewModel(ProfileStorage(context), repository)
    private val root = LayoutInflater.from(context).inflate(R.layout.item_rating, null)
    private val settings = RateSettings(RateSettings.Icon.STAR, RateSettings.Scale.THREE, "How was it?", "Glad", "Sorry")

    /**
     * Idling runs what the main looper has queued, so the binding has applied the new state before
     * any view is read.
     */
    private fun show(form: RatingFormState) {
        viewModel.source.value = RatingState(settings, form)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun cardRendersItsStatesAndItsButtonsCloseAndReset() {
        val binding = RatingViewBinding(root).apply { viewModel = this@RatingViewBindingTest.viewModel }
        val bar = root.findViewById<JivoRatingBar>(R.id.rating_bar)
        show(RatingFormState.Draft("good", "fast"))
        assertEquals(context.getString(R.string.chat_rating_title), text(R.id.title))
        assertEquals("How was it?", text(R.id.description))
        assertEquals("fast", text(R.id.comment_input))
        // With the three-step scale, the draft's rate "good" selects only the last of the three
        // stars.
        assertEquals(listOf(false, false, true), (0 until bar.childCount).map { bar.getChildAt(it).isSelected })
        show(RatingFormState.Sending)
        assertFalse(root.findViewById<View>(R.id.comment_layout).isShown)
        show(RatingFormState.Sent("bad"))
        assertEquals(context.getString(R.string.chat_rating_thanks), text(R.id.title))
        assertEquals("Sorry", text(R.id.description))
        assertFalse(bar.isShown)

        // On a sent card this button leaves the form Idle; drain runs the repository's queued work
        // so stateFlow holds the outcome.
        binding.button.performClick()
        repository.drain()
        assertEquals(RatingFormState.Idle, (repository.stateFlow.value as RatingState).formState)
        // From Idle the send button opens a fresh Draft with neither rate nor comment.
        binding.sendButton.performClick()
        repository.drain()
        assertEquals(RatingFormState.Draft(null, null), (repository.stateFlow.value as RatingState).formState)
    }

    @Test
    fun starClickGivesTheRateOfTheScale() {
        val bar = JivoRatingBar(context)
        val rates = ArrayList<String>()
        bar.onRate = { rates += it }
        // Stars are clicked left to right for each scale in declaration order, so the rates below
        // are the scales' values concatenated; the list ends with five rates running from bad to
        // good.
        for (scale in RateSettings.Scale.values()) {
            bar.bind(null, scale.value(), null)
            for (i in 0 until bar.childCount) bar.getChildAt(i).performClick()
        }
        assertEquals(listOf("good", "bad", "bad", "normal", "good", "bad", "bad_normal", "normal", "good_normal", "good"), rates)
    }
}
