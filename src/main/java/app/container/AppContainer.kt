package app.container

import android.util.Log

/**
 * The SDK's shared log.
 */
object AppContainer {
    private const val TAG = "ChatSdk"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
