// Stand-in for AppsFlyer's task queue: e runs a task's work on its thread and keeps the task's name.
package com.appsflyer.internal

import java.util.concurrent.Executors

class AFj1rSDK {
    @JvmField val done = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val executor = Executors.newSingleThreadExecutor()

    companion object {
        @JvmStatic
        fun e(queue: AFj1rSDK, task: AFi1bSDK, work: Runnable) = queue.executor.submit {
            work.run()
            queue.done += task.name
        }
    }
}
