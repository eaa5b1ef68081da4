// Stand-in for Play services' Continuation of a task.
package tasks

import com.google.android.gms.tasks.Task

fun interface TaskContinuation {
    fun then(task: Task<*>): Any?
}
