// Stand-in for Retrofit's Callback, as its future call adapter names it.
package http

import retrofit2.Call
import retrofit2.Response

interface HttpCallback {
    fun onFailure(call: Call<*>?, error: Throwable?)

    fun onResult(call: Call<*>?, response: Response<*>?)
}
