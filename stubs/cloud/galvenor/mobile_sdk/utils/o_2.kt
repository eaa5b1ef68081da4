package cloud.galvenor.mobile_sdk.utils

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

// Stand-in for the SDK's obfuscated timer.
object o_2 {
    private val starts = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun a(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun b(name: String): Long = starts.remove(name)?.let { SystemClock.elapsedRealtime() - it } ?: 0L
}
