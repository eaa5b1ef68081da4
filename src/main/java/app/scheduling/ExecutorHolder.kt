package app.scheduling

import concurrent.handler.HandlerExecutor
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The SDK's executors: background work on a thread pool, callbacks on the main thread.
 */
class ExecutorHolder : SchedulerProvider {
    val backgroundExecutor: Executor = Executors.newCachedThreadPool()
    val callbackExecutor: Executor = HandlerExecutor(0)
}
