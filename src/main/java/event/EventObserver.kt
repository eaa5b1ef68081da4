package event

import androidx.lifecycle.Observer
import androidx.activity.result.ActivityResultCallback

/**
 * Hands the content of each event not yet handled to [callback].
 */
class EventObserver(private val callback: ActivityResultCallback) : Observer<Event<*>?> {
    override fun onChanged(value: Event<*>?) {
        value?.getContentIfNotHandled()?.let(callback::onActivityResult)
    }
}
