package concurrent.handler

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/**
 * An [Executor] that posts each [Runnable] to [handler]. Types 0 and 1 reject a runnable
 * that the handler does not accept; the other types ignore the result of posting.
 */
internal class HandlerExecutor(
    private val handler: Handler,
    private val type: Int,
) : Executor {
    /**
     * Creates a HandlerExecutor that will run on the main thread.
     */
    constructor(type: Int) : this(Handler(Looper.getMainLooper()), type)

    override fun execute(command: Runnable) {
        when (type) {
            0, 1 -> {
                // post returns false when the handler's looper is quitting, and the runnable then
                // never runs.
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
            else -> handler.post(command)
        }
    }
}
