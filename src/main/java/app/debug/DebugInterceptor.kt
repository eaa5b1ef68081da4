package app.debug

import app.container.AppContainer
import okhttp3.Interceptor.Chain
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Writes each request and the status of its answer to the SDK's log.
 */
class DebugInterceptor : Interceptor {
    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        AppContainer.log("${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
