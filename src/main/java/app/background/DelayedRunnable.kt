package app.background

import app.tracking.Listener
import observable.ObservableNode

/**
 * Runnable chosen by kind; kind 21 hands a tracked value to each of its listeners.
 */
class DelayedRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            21 -> for (listener in first as List<*>) {
                (listener as Listener).onValueChanged((second as ObservableNode).nextNode)
            }
        }
    }
}
