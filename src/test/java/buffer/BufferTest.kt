/*
 * Checks small parts of the buffer package: the Base64 alphabet, SegmentList lookups, the IoLogger
 * name, PriorityThread's two modes and the AsyncTimeout watchdog.
 */
package buffer

import android.os.Process
import encoding.Utf8Encoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BufferTest {
    @Test
    fun base64TableSegmentListAndLogger() {
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", String(Base64.BASE64_ALPHABET))
        val a = Utf8Encoder.encode("a")
        val b = Utf8Encoder.encode("b")
        val options = SegmentList(arrayOf(a, b, a), IntArray(0))
        // Lookups compare contents: a fresh encoding of "b" is found, a String never matches, and
        // the repeated a has distinct first and last indexes.
        assertTrue(options.contains(Utf8Encoder.encode("b")))
        assertFalse(options.contains("b" as Any))
        assertEquals(0, options.indexOf(a))
        assertEquals(2, options.lastIndexOf(a))
        assertEquals(-1, options.indexOf("a" as Any))
        assertSame(b, options[1])
        assertEquals("okio.Okio", IoLogger.LOGGER.name)
    }

    @Test
    fun threadModes() {
        var priority = 0
        // The thread reads its own priority, which must be 9.
        PriorityThread(Runnable { priority = Process.getThreadPriority(Process.myTid()) }).apply { start(); join() }
        assertEquals(9, priority)
        // Built with a group and a name but no runnable, the thread stays alive until interrupted;
        // join(100) returns with it still running.
        val parked = PriorityThread(ThreadGroup("idle"), "parked").apply { start() }
        parked.join(100)
        assertTrue(parked.isAlive)
        parked.interrupt()
        parked.join(5000)
        assertFalse(parked.isAlive)
    }

    @Test
    fun watchdogFiresTimeoutsAndStopsWhenIdle() {
        val fired = CountDownLatch(1)
        object : AsyncTimeout() {
            override fun timedOut() = fired.countDown()
        }.enter(TimeUnit.MILLISECONDS.toNanos(20))
        assertTrue(fired.await(5, TimeUnit.SECONDS))
        val end = System.currentTimeMillis() + 5000
        // Once nothing is queued the shared head goes back to null; this is polled for up to 5 s.
        while (AsyncTimeout.head != null && System.currentTimeMillis() < end) Thread.sleep(50)
        assertNull(AsyncTimeout.head)
    }
}
