// Stand-in for Play services' Task: isSuccessful, exception, result; setResult completes it, setException fails it.
package com.google.android.gms.tasks

class Task<T>(private var value: T? = null, private var failure: Exception? = null) {
    @JvmField var isComplete = failure != null

    val isSuccessful: Boolean
        get() = failure == null

    val exception: Exception?
        get() = failure

    val result: T?
        get() = value

    fun setResult(value: T?) {
        this.value = value
        isComplete = true
    }

    fun setException(e: Exception) {
        failure = e
        isComplete = true
    }
}
