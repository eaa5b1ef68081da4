package app.state2

import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** Waits until the store's thread has run what it was given, then runs what that posted to the main looper. */
fun DispatchBase.drain() {
    val done = CountDownLatch(1)
    runDelayed(0L) { done.countDown() }
    done.await(5, TimeUnit.SECONDS)
    shadowOf(Looper.getMainLooper()).idle()
}
