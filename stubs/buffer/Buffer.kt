// Stand-in for the renamed okio Buffer: okio's own buffer under the code's name.
package buffer

class Buffer(@JvmField val delegate: okio.Buffer = okio.Buffer()) {
    val size: Long
        get() = delegate.size

    fun writeByte(b: Int): Buffer = apply { delegate.writeByte(b) }

    fun writeUtf8(string: String): Buffer = apply { delegate.writeUtf8(string) }

    fun readByteArray(byteCount: Long): ByteArray = delegate.readByteArray(byteCount)
}
