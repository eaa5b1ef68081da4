// Stand-in for Play services measurement's upload response handler.
package measurement

interface ResponseHandler {
    fun handleResponse(method: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
