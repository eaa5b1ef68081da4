package app.mapper

import api.ApiResponse

/**
 * Maps an API answer to whether the call succeeded: 25 for events, 28 for push subscribing, 29
 * for unsubscribing; 5 takes a WebView client call's result and keeps nothing of it.
 */
class ResponseMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = if (kind == 5) Unit else (response as ApiResponse<*>).isSuccess()
}
