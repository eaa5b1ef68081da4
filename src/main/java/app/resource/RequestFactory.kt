/*
 * Runs one API call on the background executor and reports its state through LiveData. call() and
 * onResult() set the work, and start() launches it.
 */
package app.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.scheduling.ExecutorHolder

/**
 * Builds API requests run on the background executor: loading, then the call's mapped answer or
 * its error.
 */
class RequestFactory {

    class RequestBuilder(private val executors: ExecutorHolder) {
        private var call: () -> Any? = { null }
        /**
         * The default mapper passes the answer through unchanged, so without onResult the call's
         * own answer is the success.
         */
        private var mapper: (Any?) -> Any? = { it }

        fun call(call: () -> Any?) = apply { this.call = call }

        fun onResult(mapper: (Any?) -> Any?) = apply { this.mapper = mapper }

        fun build() = this

        fun start(): LiveData<Resource<Any?>> {
            // The LiveData starts as loading, so observers see that state before the background
            // result is posted.
            val result = MutableLiveData<Resource<Any?>>(Resource.loading())
            executors.backgroundExecutor.execute {
                result.postValue(
                    try {
                        Resource.success(mapper(call()))
                    } catch (e: Exception) {
                        Resource.Error(e.message ?: e.toString())
                    }
                )
            }
            return result
        }
    }
}
