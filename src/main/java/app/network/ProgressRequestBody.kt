/*
 * Wraps a request body so that writing it reports the running total of bytes written to a
 * callback. Length and content type come unchanged from the wrapped body, whose output is routed
 * through a counting sink.
 */
package app.network

import buffer.Buffer
import buffer.BufferedSink
import buffer.ForwardingSink
import buffer.Sink
import http.RequestBody
import streams.buffered

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgressUpdate: (Long) -> Unit
) : RequestBody() {
    override fun contentLength() = delegate.contentLength()

    override fun contentType() = delegate.contentType()

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink, onProgressUpdate)
        val bufferedSink = countingSink.buffered()
        delegate.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through the counting sink, so the final total is
        // reported before writeTo returns.
        bufferedSink.flush()
    }

    inner class CountingSink(
        delegate: Sink,
        private val onProgressUpdate: (Long) -> Unit
    ) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun writeFrom(source: Buffer, byteCount: Long) {
            super.writeFrom(source, byteCount)
            bytesWritten += byteCount
            onProgressUpdate(bytesWritten)
        }
    }
}
