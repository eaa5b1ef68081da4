// Stand-in for AppMetrica's work waiting on the activation barrier.
package io.appmetrica.analytics.impl

class WaitingWork(private val work: Runnable) {
    companion object {
        @JvmStatic
        fun run(waiting: WaitingWork) = waiting.work.run()
    }
}
