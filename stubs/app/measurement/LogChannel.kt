// Stand-in for the measurement library's log channel: each line goes to logcat at its priority and to the hub's lines.
package app.measurement

import android.util.Log

class LogChannel(private val priority: Int, private val lines: MutableList<String>) {
    fun logOneArg(arg: Any?, message: String?) = log(message, arg)

    fun logTwoArgs(first: Any?, second: Any?, message: String?) = log(message, first, second)

    fun logThreeArgs(message: String?, first: Any?, second: Any?, third: Any?) = log(message, first, second, third)

    fun logMessage(message: String?) = log(message)

    private fun log(message: String?, vararg args: Any?) {
        val line = listOf(message, *args).joinToString(", ")
        lines += "$priority $line"
        Log.println(priority, "FA", line)
    }
}
