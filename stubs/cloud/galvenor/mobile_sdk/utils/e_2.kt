package cloud.galvenor.mobile_sdk.utils

import android.util.Log

// Stand-in for the SDK's obfuscated guard (instance `a`).
object e_2 {
    @JvmField val a: e_2 = this

    fun <T> b(default: T, block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        Log.e("Galvenor", "Galvenor error", e)
        default
    }

    fun d(block: () -> Unit) = b(Unit, block)

    suspend fun <T> e(block: suspend () -> T, default: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        Log.e("Galvenor", "Galvenor error", e)
        default()
    }
}
