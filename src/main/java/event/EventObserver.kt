package event

import androidx.lifecycle.Observer
import callback.ValueCallback

/**
 * Hands the content of each event not yet handled to [callback].
 */
class EventObserver(private val callback: ValueCallback) : Observer<Event<*>?> {
    override fun onChanged(value: Event<*>?) {
        value?.getContentIfNotHandled()?.let(callback::onValue)
    }
}
