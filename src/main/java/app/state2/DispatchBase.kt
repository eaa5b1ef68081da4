/*
 * Gives subclasses two places to run work: the callback executor taken from the scheduler
 * provider, or a private single thread named `name`. Delayed work is timed on the main looper and
 * then handed to that thread.
 */
package app.state2

import android.os.Handler
import android.os.Looper
import app.scheduling.ExecutorHolder
import app.scheduling.SchedulerProvider
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class DispatchBase(schedulers: SchedulerProvider, name: String) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * One thread runs every `runDelayed` task, in the order the tasks reach the executor.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, name) }

    private val callbackExecutor: Executor = (schedulers as ExecutorHolder).callbackExecutor

    fun runOnCallback(runnable: Runnable) {
        callbackExecutor.execute(runnable)
    }

    fun runDelayed(delay: Long, runnable: Runnable) {
        if (delay == 0L) {
            executor.execute(runnable)
        } else {
            // The delay is counted by a main-looper handler, so delayed tasks run only while the
            // main looper is processing messages.
            handler.postDelayed({ executor.execute(runnable) }, delay)
        }
    }
}
