// Stand-in for a plugin's handler of completed tasks: handleResult tells a callback the result or error, handleCompletion only that it ended.
package results

import com.google.android.gms.tasks.Task

object TaskResultHandler {
    @JvmStatic
    fun handleResult(task: Task<*>, callback: ResultCallback?) = callback?.onResult(task.result, task.exception)

    @JvmStatic
    fun handleCompletion(task: Task<*>, callback: ResultCallback?) = callback?.onResult(null, task.exception)
}
