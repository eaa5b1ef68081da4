package events

import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs the SDK's database tasks one after another off the main thread. */
object Dispatch {
    private val executor = Executors.newSingleThreadExecutor()

    fun submit(task: Runnable): Future<*> = executor.submit(task)
}
