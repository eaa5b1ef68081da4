package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.resource.Resource
import app.resource.ResultBuilder

/**
 * Hands each state of the request to the callbacks that [config] sets, with no lifecycle owner,
 * until the result or the error has come.
 */
fun <T> LiveData<Resource<T>>.loadSilentlyResource(config: ResultBuilder<T>.() -> Unit) {
    val callbacks = ResultBuilder<T>().apply(config)
    observeForever(object : Observer<Resource<T>> {
        override fun onChanged(value: Resource<T>) {
            if (value is Resource.Success || value is Resource.Error) {
                removeObserver(this)
            }
            callbacks.dispatch(value)
        }
    })
}
