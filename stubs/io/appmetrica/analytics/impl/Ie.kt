// Stand-in for AppMetrica's runner of work held back by the activation barrier: a runs it.
package io.appmetrica.analytics.impl

class Ie {
    companion object {
        @JvmStatic
        fun a(runner: Ie, work: C9_2) = work.work.run()
    }
}
