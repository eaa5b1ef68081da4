package network

import androidx.lifecycle.LiveData
import api.ApiResponse
import app.network.LiveDataCallAdapter
import app.scheduling.SchedulerProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Runs the chat API's calls on [schedulers] and makes their answers with [responseFactory].
 */
class ApiCallExecutor(val schedulers: SchedulerProvider, val responseFactory: ApiResponse.Factory) : CallAdapter.Factory() {

    /** Adapts a call answered as LiveData<ApiResponse<T>> with [LiveDataCallAdapter]. */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val response = getParameterUpperBound(0, returnType as ParameterizedType) as ParameterizedType
        return LiveDataCallAdapter<Any?>(getParameterUpperBound(0, response), schedulers, responseFactory)
    }
}
