// Stand-in for AppMetrica's runner of work held back by the activation barrier: run runs it.
package io.appmetrica.analytics.impl

class HeldBackWorkRunner {
    companion object {
        @JvmStatic
        fun run(runner: HeldBackWorkRunner, work: HeldBackWork) = work.work.run()
    }
}
