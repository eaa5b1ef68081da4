// Stand-in for the renamed okio ForwardingSink: a sink that hands every call to another.
package buffer

abstract class ForwardingSink(@JvmField val delegate: Sink) : Sink {
    override fun writeFrom(buffer: Buffer, byteCount: Long) = delegate.writeFrom(buffer, byteCount)

    override fun flush() = delegate.flush()

    override fun close() = delegate.close()

    override fun timeout(): Timeout = delegate.timeout()
}
