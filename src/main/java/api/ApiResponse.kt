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

    /**
     * Makes the answer of a finished call; a call that failed before an answer has no status code.
     */
    open class Factory {
        fun <T> fromResponse(response: retrofit2.Response<T>): ApiResponse<T> =
            ApiResponse(response.code(), response.headers().toMultimap())

        fun <T> fromError(error: Throwable): ApiResponse<T> = ApiResponse(0, null)
    }
}
