// Stand-in for Play services' Task: l isSuccessful, g exception, h result; d completes it, e fails it.
package com.google.android.gms.tasks

class Task<T>(private var result: T? = null, private var exception: Exception? = null) {
    @JvmField var complete = exception != null

    fun d(value: T?) {
        result = value
        complete = true
    }

    fun e(e: Exception) {
        exception = e
        complete = true
    }

    fun l() = exception == null

    fun g() = exception

    fun h() = result
}
