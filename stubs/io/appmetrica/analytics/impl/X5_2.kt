// Stand-in for AppMetrica's work waiting on the activation barrier.
package io.appmetrica.analytics.impl

class X5_2(private val work: Runnable) {
    companion object {
        @JvmStatic
        fun a(waiting: X5_2) = waiting.work.run()
    }
}
