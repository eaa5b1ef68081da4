// Stand-in for Play services measurement's network response callback.
package measurement

interface ResponseCallback {
    fun deliverResponse(method: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
