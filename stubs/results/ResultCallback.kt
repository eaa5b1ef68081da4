// Stand-in for a plugin's callback of a task's outcome: its result or its error.
package results

fun interface ResultCallback {
    fun onResult(result: Any?, error: Exception?)
}
