// Stand-in for okio's buffer(sink) under the code's name: a buffered sink that writes on to this one.
package streams

import buffer.Buffer
import buffer.BufferedSink
import buffer.RealBufferedSink
import buffer.Sink
import okio.buffer

fun Sink.buffered(): BufferedSink = RealBufferedSink(object : okio.Sink {
    override fun write(source: okio.Buffer, byteCount: Long) = writeFrom(Buffer(source), byteCount)

    override fun flush() = this@buffered.flush()

    override fun close() = this@buffered.close()

    override fun timeout() = this@buffered.timeout().delegate
}.buffer())
