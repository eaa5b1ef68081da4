package app.background

import app.tracking.Listener
import observable.ObservableNode

/**
 * Runnable chosen by kind; kind 21 hands a tracked value to each of its listeners, kind 2 runs a
 * job and then counts its latch down.
 */
class DelayedRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                (first as Runnable).run()
                (second as java.util.concurrent.CountDownLatch).countDown()
            }
            21 -> for (listener in first as List<*>) {
                (listener as Listener).onValueChanged((second as ObservableNode).nextNode)
            }
        }
    }
}
