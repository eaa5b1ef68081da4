package logging

import android.util.Log

/** The SDK's log: each line goes to logcat under the "Galvenor" tag, prefixed with its source. */
object SdkLogger {
    private const val TAG = "Galvenor"

    fun debug(source: Any, message: String) = Log.d(TAG, line(source, message))

    fun info(source: Any, message: String) = Log.i(TAG, line(source, message))

    fun warn(source: Any, message: String) = Log.w(TAG, line(source, message))

    fun error(source: Any, message: String, error: Throwable?) = Log.e(TAG, line(source, message), error)

    private fun line(source: Any, message: String) = "[${source.javaClass.simpleName}] $message"
}
