// Stand-in for Crashlytics' worker thread checks: a call on the main thread is logged.
package app.logging

import android.os.Looper
import android.util.Log

object DebugLogger {
    @JvmStatic
    fun checkBlockingThread() = check("blocking")

    @JvmStatic
    fun checkBackgroundThread() = check("background")

    private fun check(kind: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) Log.d("FirebaseCrashlytics", "Must be called on a $kind thread, was called on main.")
    }
}
