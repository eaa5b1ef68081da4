package chatui

import androidx.lifecycle.Observer
import callback.ValueCallback

/**
 * Hands each value it observes to [callback].
 */
class CallbackObserver(private val callback: ValueCallback, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = callback.onValue(value)
}
