package api

/**
 * An HTTP answer of the chat API: its status code and headers.
 */
class ApiResponse<T>(
    private val code: Int,
    private val headers: Map<String, List<String>>?
) {
    fun isSuccess(): Boolean = code in 200..299

    fun headers(): Map<String, List<String>>? = headers
}
