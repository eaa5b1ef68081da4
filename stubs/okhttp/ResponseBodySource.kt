// Stand-in for OkHttp's response body source: its end or close completes the response body of its exchange.
package okhttp

import app.core.Exchange
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ResponseBodySource(private val exchange: Exchange, delegate: Source, @JvmField val contentLength: Long) : ForwardingSource(delegate) {
    private var completed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        if (read == -1L) complete()
        return read
    }

    override fun close() {
        super.close()
        complete()
    }

    private fun complete() {
        if (!completed) {
            completed = true
            exchange.bodyComplete(true, false, null)
        }
    }
}
