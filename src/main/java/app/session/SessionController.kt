/*
 * Waits on the main thread for a resource LiveData to leave loading, then hands the first other
 * state to a callback.
 */
package app.session

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.resource.Resource

object SessionController {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Hands the first success or error of [source] to [callback]; callable from any thread.
     */
    fun subscribe(source: LiveData<Resource<Any?>>, callback: (Any?) -> Any?) {
        // observeForever has to run on the main thread, so the call is posted there.
        mainHandler.post {
            source.observeForever(object : Observer<Resource<Any?>> {
                override fun onChanged(value: Resource<Any?>) {
                    if (value !is Resource.Loading) {
                        // The observer removes itself before the callback, so the callback runs
                        // once. A Progress state also ends the wait.
                        source.removeObserver(this)
                        callback(value)
                    }
                }
            })
        }
    }
}
