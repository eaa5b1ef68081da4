package chatui

import androidx.lifecycle.Observer
import androidx.activity.result.ActivityResultCallback

/**
 * Hands each value it observes to [callback].
 */
class CallbackObserver(private val callback: ActivityResultCallback, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = callback.onActivityResult(value)
}
