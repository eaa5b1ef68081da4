package cloud.galvenor.mobile_sdk.utils

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

// Stand-in for the SDK's timer: the milliseconds from start to stop of a named step.
object Stopwatch {
    private val starts = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun start(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun stop(name: String): Long = starts.remove(name)?.let { SystemClock.elapsedRealtime() - it } ?: 0L
}
