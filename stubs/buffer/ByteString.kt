// Stand-in for the renamed okio ByteString: an immutable run of bytes, equal by content.
package buffer

class ByteString(@JvmField val data: ByteArray) {
    override fun equals(other: Any?) = other is ByteString && data.contentEquals(other.data)

    override fun hashCode() = data.contentHashCode()

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
