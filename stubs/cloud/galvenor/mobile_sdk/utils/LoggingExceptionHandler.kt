package cloud.galvenor.mobile_sdk.utils

import android.util.Log

// Stand-in for the SDK's guard: a block's error is logged and its default given instead.
object LoggingExceptionHandler {
    fun <T> runCatching(default: T, block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        Log.e("Galvenor", "Galvenor error", e)
        default
    }

    fun runCatching(block: () -> Unit) = runCatching(Unit, block)

    suspend fun <T> runCatchingSuspend(block: suspend () -> T, default: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        Log.e("Galvenor", "Galvenor error", e)
        default()
    }
}
