// Stand-in for Play services' Tasks: completed(value) is a task already done with it.
package tasks

import com.google.android.gms.tasks.Task

object TaskUtils {
    @JvmStatic
    fun <T> completed(value: T?): Task<T> = Task<T>().apply { setResult(value) }
}
