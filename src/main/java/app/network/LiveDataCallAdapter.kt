/*
 * Turns a Retrofit call into a LiveData that starts the call only after it gains an active
 * observer. The call is then executed on the background executor of the scheduler provider, which
 * is cast to ExecutorHolder. A MultiTask is built from the adapter, the LiveData, the call and 7.
 * The answer or error, wrapped by the response factory, is posted back to the LiveData.
 */
package app.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import app.scheduling.ExecutorHolder
import app.scheduling.SchedulerProvider
import java.lang.reflect.Type
import app.tasks.MultiTask
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter

class LiveDataCallAdapter<T>(
    private val responseType: Type,
    private val schedulers: SchedulerProvider,
    private val responseFactory: ApiResponse.Factory
) : CallAdapter<T, LiveData<ApiResponse<T>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<T>): LiveData<ApiResponse<T>> {
        return object : MutableLiveData<Any?>() {

            /**
             * Per LiveData instance: observers leaving and returning do not restart the call, and
             * compareAndSet stops two racing onActive calls from both starting it.
             */
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // The call runs only once, on the first active observer
                if (started.compareAndSet(false, true)) {
                    (schedulers as ExecutorHolder).backgroundExecutor.execute(MultiTask(this@LiveDataCallAdapter, this, call, 7))
                }
            }

        } as LiveData<ApiResponse<T>>
    }

    companion object {
        /** The task of an adapted call: the call's answer, or its error, is posted to [liveData]. */
        @JvmStatic
        fun handle(adapter: LiveDataCallAdapter<*>, liveData: MutableLiveData<Any?>, call: Call<Any?>) {
            try {
                // execute() blocks, so this needs a worker thread; postValue hands the result over
                // to the main thread for observers.
                liveData.postValue(adapter.responseFactory.fromResponse(call.execute()))
            } catch (e: Throwable) {
                // Any throwable, from networking or conversion, becomes an error response posted
                // to observers instead of escaping on the executor thread.
                liveData.postValue(adapter.responseFactory.fromError<Any?>(e))
            }
        }
    }

}
