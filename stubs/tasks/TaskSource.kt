// Stand-in for Play services' TaskCompletionSource: its task completes with a result or an exception.
package tasks

import com.google.android.gms.tasks.Task

class TaskSource {
    @JvmField val task = Task<Any?>()

    fun setResult(result: Any?) = task.setResult(result)

    fun setException(e: Exception) = task.setException(e)

    fun succeed(result: Any?) = setResult(result)

    fun fail(e: Exception) = setException(e)
}
