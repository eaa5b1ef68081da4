// Stand-in for the renamed okio buffered sink: the code's sink type over an okio sink.
package buffer

import java.nio.ByteBuffer

class RealBufferedSink(private val sink: okio.BufferedSink) : BufferedSink {
    /**
     * Each call wraps the same okio buffer in a new object, unlike okio, which returns one buffer
     * every time.
     */
    override fun buffer() = Buffer(sink.buffer)

    override fun writeUtf8(string: String) = apply { sink.writeUtf8(string) }

    override fun flush() = sink.flush()

    override fun write(source: ByteArray) = apply { sink.write(source) }

    override fun writeAll(source: Source): Long = sink.writeAll(object : okio.Source {
        override fun read(sink: okio.Buffer, byteCount: Long) = source.read(Buffer(sink), byteCount)

        override fun timeout() = source.timeout().delegate

        override fun close() = source.close()
    })

    override fun writeByte(value: Int) = apply { sink.writeByte(value) }

    override fun writeByteString(byteString: ByteString) = apply { sink.write(byteString.data) }

    override fun writeBytesRange(count: Int, source: ByteArray) = apply { sink.write(source, 0, count) }

    override fun writeDecimalLong(value: Long) = apply { sink.writeDecimalLong(value) }

    override fun writeHexadecimalLong(value: Long) = apply { sink.writeHexadecimalUnsignedLong(value) }

    override fun writeInt(value: Int) = apply { sink.writeInt(value) }

    override fun writeShort(value: Int) = apply { sink.writeShort(value) }

    override fun writeUtf8Range(beginIndex: Int, string: String, endIndex: Int) =
        apply { sink.writeUtf8(string, beginIndex, endIndex) }

    override fun timeout() = Timeout(sink.timeout())

    override fun writeFrom(buffer: Buffer, byteCount: Long) = sink.write(buffer.delegate, byteCount)

    override fun close() = sink.close()

    override fun isOpen() = sink.isOpen

    override fun write(src: ByteBuffer) = sink.write(src)
}
