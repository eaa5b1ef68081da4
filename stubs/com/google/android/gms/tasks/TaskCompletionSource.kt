// Stand-in for Play services' TaskCompletionSource: its task completes with a result or an exception.
package com.google.android.gms.tasks

class TaskCompletionSource {
    val task = Task<Any?>()

    fun setResult(result: Any?) = task.setResult(result)

    fun setException(e: Exception) = task.setException(e)
}
