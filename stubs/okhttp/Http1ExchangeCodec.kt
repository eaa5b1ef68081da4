// Stand-in for OkHttp's HTTP/1 exchange codec over a connection's source and sink.
package okhttp

import okhttp3.Request
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source

class Http1ExchangeCodec(@JvmField val connection: RealConnection, private val source: BufferedSource, private val sink: BufferedSink) {
    /**
     * Returns the raw sink; OkHttp instead wraps it in a chunked or fixed-length sink.
     */
    fun createRequestBody(request: Request, contentLength: Long): Sink = sink

    fun reportedContentLength(response: Response): Long = response.header("Content-Length")?.toLongOrNull() ?: -1L

    fun openResponseBodySource(response: Response): Source = source

    fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {
        val status = source.readUtf8LineStrict().split(" ", limit = 3)
        val code = status[1].toInt()
        if (expectContinue && code == 100) return null
        val builder = Response.Builder(code)
        while (true) {
            val line = source.readUtf8LineStrict()
            if (line.isEmpty()) return builder
            builder.headers[line.substringBefore(':').trim()] = line.substringAfter(':').trim()
        }
    }
}
