// Stand-in for Play services' Task: l isSuccessful, g exception, h result; d completes it.
package com.google.android.gms.tasks

class Task<T>(private var result: T? = null, private val exception: Exception? = null) {
    @JvmField var complete = exception != null

    fun d(value: T?) {
        result = value
        complete = true
    }

    fun l() = exception == null

    fun g() = exception

    fun h() = result
}
