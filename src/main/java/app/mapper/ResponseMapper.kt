package app.mapper

import api.ApiResponse

/**
 * Maps an API answer to whether the call succeeded: 28 for push subscribing, 29 for
 * unsubscribing.
 */
class ResponseMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = (response as ApiResponse<*>).isSuccess()
}
