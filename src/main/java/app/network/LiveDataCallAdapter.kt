package app.network

import androidx.lifecycle.LiveData
import api.ApiResponse
import app.scheduling.ExecutorHolder
import app.scheduling.SchedulerProvider
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import rest.Call
import rest.CallAdapter

class LiveDataCallAdapter<T>(
    private val responseType: Type,
    private val schedulers: SchedulerProvider,
    private val responseFactory: ApiResponse.Factory
) : CallAdapter<T, LiveData<ApiResponse<T>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<T>): LiveData<ApiResponse<T>> {
        return object : LiveData<ApiResponse<T>>() {

            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // The call runs only once, on the first active observer
                if (started.compareAndSet(false, true)) {
                    (schedulers as ExecutorHolder).backgroundExecutor.execute {
                        try {
                            // postValue is used because this runs on an executor thread. Any
                            // Throwable, including Errors, becomes an error result.
                            postValue(responseFactory.fromResponse(call.execute()))
                        } catch (e: Throwable) {
                            postValue(responseFactory.fromError(e))
                        }
                    }
                }
            }

        }
    }

}
