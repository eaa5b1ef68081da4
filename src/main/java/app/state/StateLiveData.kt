package app.state

import android.os.Looper
import androidx.lifecycle.E_2

class StateLiveData(value: Any?) : E_2<Any?>(value) {
    /**
     * Reads throw instead of returning null, so a null value is never handed to callers.
     */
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
