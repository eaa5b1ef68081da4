// Stand-in for OkHttp's HTTP/1 exchange codec over a connection's source and sink.
package zb

import okhttp3.Request
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import ub.F_2
import ub.G_2

class d_2(private val connection: yb.j, private val source: BufferedSource, private val sink: BufferedSink) {
    fun f(): yb.j = connection

    fun c(request: Request, contentLength: Long): Sink = sink

    fun b(response: G_2): Long = G_2.c("Content-Length", response)?.toLongOrNull() ?: -1L

    fun d(response: G_2): Source = source

    fun e(expectContinue: Boolean): F_2? {
        val status = source.readUtf8LineStrict().split(" ", limit = 3)
        val code = status[1].toInt()
        if (expectContinue && code == 100) return null
        val builder = F_2(code)
        while (true) {
            val line = source.readUtf8LineStrict()
            if (line.isEmpty()) return builder
            builder.headers[line.substringBefore(':').trim()] = line.substringAfter(':').trim()
        }
    }
}
