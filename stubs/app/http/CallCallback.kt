// Stand-in for Retrofit's callback of an executor call.
package app.http

interface CallCallback {
    fun onResponse(call: ExecutorCall, response: CallResponse)

    fun onFailure(call: ExecutorCall, error: Throwable)
}
