package sylanex.pigeon

import android.util.Log

/** The error reply of a failed call: the exception's class name, its text and its cause and stack trace. */
fun wrapError(exception: Throwable): List<Any?> = listOf(
    exception.javaClass.simpleName,
    exception.toString(),
    "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
)
