/*
 * Checks HandlerExecutor in two ways. Built from a number alone, it runs a task on the main
 * looper. Built over a handler whose looper has quit, the instance made with 1 throws
 * RejectedExecutionException, while the one made with 2 returns without throwing.
 */
package concurrent.handler

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.RejectedExecutionException

@RunWith(RobolectricTestRunner::class)
class HandlerExecutorTest {
    @Test
    fun runsThePostedTaskOnTheMainLooper() {
        var ranOn: Looper? = null
        // The task runs only when the test idles the main looper.
        HandlerExecutor(0).execute { ranOn = Looper.myLooper() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun refusesATaskWhenTheLooperHasQuit() {
        val thread = HandlerThread("quit").apply { start() }
        val handler = Handler(thread.looper)
        // Quitting and joining the thread ensures the looper is dead before anything is posted to
        // its handler.
        thread.quit()
        thread.join()
        var refused = false
        try {
            HandlerExecutor(handler, 1).execute {}
        } catch (e: RejectedExecutionException) {
            refused = true
        }
        assertTrue(refused)
        // Other types ignore the refusal.
        HandlerExecutor(handler, 2).execute {}
    }
}
