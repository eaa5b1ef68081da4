// Stand-in for Glide's media data source over a byte buffer.
package media

import android.media.MediaDataSource
import java.nio.ByteBuffer

class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, out: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val count = minOf(size, buffer.limit() - position.toInt())
        buffer.duplicate().apply { position(position.toInt()) }.get(out, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() = Unit
}
