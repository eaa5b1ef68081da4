/*
 * A MutableLiveData that never returns null, throwing IllegalStateException instead, and that can
 * be set from any thread, posting the value when called off the main thread.
 */
package app.state

import android.os.Looper
import androidx.lifecycle.MutableLiveData

class StateLiveData(value: Any?) : MutableLiveData<Any?>(value) {
    override fun getValue(): Any {
        return super.getValue() ?: error("Value in StateLiveData must not be null")
    }

    override fun setValue(value: Any?) {
        val isMainThread = Thread.currentThread() == Looper.getMainLooper().thread

        if (isMainThread) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }

}
