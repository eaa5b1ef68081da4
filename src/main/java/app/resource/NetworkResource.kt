/*
 * Turns an API call exposed as LiveData into a LiveData of Resource values. Constructing an
 * instance posts a load to the callback executor. The load publishes a loading resource, gets the
 * call from createCall and attaches it to the result MediatorLiveData. When the call emits, the
 * source is detached and the response headers go to handleResponse, whose value is published as a
 * success. Subclasses supply the two abstract methods, or Builder supplies them as lambdas.
 */
package app.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import api.ApiResponse
import app.scheduling.ExecutorHolder
import app.scheduling.SchedulerProvider

abstract class NetworkResource<R>(schedulers: SchedulerProvider) {
    private val result: MediatorLiveData<Resource<R>> = MediatorLiveData()

    /**
     * Loading starts from construction itself. The cast throws ClassCastException if the provider
     * is not an ExecutorHolder.
     */
    init {
        (schedulers as ExecutorHolder).callbackExecutor.execute { refresh(this) }
    }

    fun getResult(): LiveData<Resource<R>> {
        return result
    }

    abstract fun createCall(): LiveData<ApiResponse<Void>>

    abstract fun handleResponse(headers: Map<String, List<String>>): R

    /**
     * Skips equal values, so observers are not notified again with a resource equal to the current
     * one.
     */
    private fun setResultValue(newValue: Resource<R>) {
        if (result.value != newValue)
        {
            result.value = newValue
        }
    }

    class Builder<R>(private val schedulers: SchedulerProvider)
    {
        private var apiCall: (() -> LiveData<ApiResponse<Void>>)? = null
        private var responseHandler: ((Map<String, List<String>>) -> R)? = null

        fun setApiCall(call: () -> LiveData<ApiResponse<Void>>): Builder<R> {
            apiCall = call
            return this
        }
        fun setResponseHandler(call: (Map<String, List<String>>) -> R): Builder<R> {
            responseHandler = call
            return this
        }

        /**
         * Each override reads the builder's lambda only when invoked, so an unset lambda fails
         * with IllegalArgumentException during the load, not in build.
         */
        fun build(): NetworkResource<R> {
            return object : NetworkResource<R>(schedulers) {
                override fun createCall(): LiveData<ApiResponse<Void>> {
                    return if (apiCall != null)
                    {
                        apiCall!!.invoke()
                    }
                    else
                    {
                        throw IllegalArgumentException("You need to declare apiCall method")
                    }
                }

                override fun handleResponse(headers: Map<String, List<String>>): R {
                    return if (responseHandler != null)
                    {
                        responseHandler!!.invoke(headers)
                    }
                    else
                    {
                        throw IllegalArgumentException("You need to declare handleResponse method")
                    }
                }
            }
        }
    }

    companion object
    {
        fun <R> refresh(resource: NetworkResource<R>)
        {
            load(resource)
        }

        fun <R> onSourceChanged(
            resource: NetworkResource<R>, data: LiveData<ApiResponse<Void>>, response: ApiResponse<Void>?
        ) {
            applyResponse(resource, data, response)
        }

        private fun <R> load(resource: NetworkResource<R>)
        {
            resource.setResultValue(Resource.loading())
            val data = resource.createCall()
            // The wrapper compares equal by its lambda. It forwards every value the call emits
            // while attached.
            resource.result.addSource(data, FunctionObserver { response: ApiResponse<Void>? ->
                onSourceChanged(
                    resource,
                    data,
                    response
                )
            })
        }

        private fun <R> applyResponse(
            resource: NetworkResource<R>,
            data: LiveData<ApiResponse<Void>>,
            response: ApiResponse<Void>?
        ) {
            // Detaching first means only the call's first emission is handled, and later values
            // from the same LiveData are ignored.
            resource.result.removeSource(data)
            if (response != null && response.isSuccess())
            {
                // Null headers become an empty map, so the handler always receives a non-null map.
                val headers: Map<String, List<String>> = response.headers() ?: mapOf()

                resource.setResultValue(Resource.success(resource.handleResponse(headers)))
            } else
            {
                val headers: Map<String, List<String>> = mapOf()

                resource.setResultValue(
                    Resource.success(
                        resource.handleResponse(headers)))
            }
        }
    }
}
