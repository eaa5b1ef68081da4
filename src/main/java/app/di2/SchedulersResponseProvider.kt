/*
 * Creates an ApiCallExecutor on each get call from the current scheduler provider and a response
 * factory. responseFactoryProvider builds a new MoshiResponseFactory every time it is asked.
 */
package app.di2

import api.ApiResponse
import network.ApiCallExecutor
import javax.inject.Provider
import app.scheduling.SchedulerProvider

class SchedulersResponseProvider(
        module: AppModule?,
        @JvmField val schedulersProvider: Provider<*>,
        @JvmField val responseFactoryProvider: MoshiApiProvider
    ) : dagger.internal.Provider<Any?> {

        override fun get(): Any {
            val schedulers = schedulersProvider.get() as SchedulerProvider
            val responseFactory = responseFactoryProvider.get() as ApiResponse.Factory
            return ApiCallExecutor(schedulers, responseFactory)
        }
}
