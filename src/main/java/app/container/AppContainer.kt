package app.container

import android.util.Log
import com.bumptech.glide.e_2

/**
 * The SDK's shared log and text formatters.
 */
object AppContainer {
    private const val TAG = "ChatSdk"

    val instance: AppContainer
        get() = this

    /** Format the fixed texts of the chat list's rows. */
    var primaryFormatter: Any = e_2()
    var secondaryFormatter: Any = e_2()

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
