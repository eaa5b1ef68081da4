/*
 * Drives CountDownLiveData on the main looper to check that a Waiting state is emitted again with
 * the whole seconds left until its end time, refreshed each second only while an observer is
 * attached.
 */
package app.state

import android.os.Looper
import androidx.lifecycle.Observer
import java.time.Duration
import model.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountDownLiveDataTest {
    @Test
    fun waitingCountsDownEachSecondOnlyWhileObserved() {
        val looper = shadowOf(Looper.getMainLooper())
        val liveData = CountDownLiveData()
        val observer = Observer<ConnectionState> {}
        // An end 5.5 seconds ahead is expected to show 5 at first and 4 one second later; once the
        // observer leaves, two more seconds must leave it at 4.
        val endTime = System.currentTimeMillis() + 5_500
        liveData.update(ConnectionState.Waiting(0, endTime))
        liveData.observeForever(observer)
        looper.idle()
        assertEquals(ConnectionState.Waiting(5, endTime), liveData.value)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(ConnectionState.Waiting(4, endTime), liveData.value)
        liveData.removeObserver(observer)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(ConnectionState.Waiting(4, endTime), liveData.value)
    }
}
