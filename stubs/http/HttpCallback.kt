// Stand-in for Retrofit's Callback, as its future call adapter names it.
package http

interface HttpCallback {
    fun onFailure(call: HttpCall?, error: Throwable?)

    fun onResult(call: HttpCall?, response: HttpResponse?)
}
