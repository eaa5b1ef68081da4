// Stand-in for OkHttp's request body sink: closing it completes the request body of its exchange.
package okhttp

import app.core.Exchange
import okio.ForwardingSink
import okio.Sink

class RequestBodySink(private val exchange: Exchange, delegate: Sink, @JvmField val contentLength: Long) : ForwardingSink(delegate) {
    override fun close() {
        super.close()
        exchange.bodyComplete(false, true, null)
    }
}
