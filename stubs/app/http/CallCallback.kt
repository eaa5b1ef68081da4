// Stand-in for Retrofit's callback of an executor call.
package app.http

import retrofit2.Response

interface CallCallback {
    fun onResponse(call: ExecutorCall, response: Response<*>)

    fun onFailure(call: ExecutorCall, error: Throwable)
}
