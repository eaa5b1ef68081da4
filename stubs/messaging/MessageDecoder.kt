// Stand-in for the Flutter engine's string message codec: a message is UTF-8 text.
package messaging

import java.nio.ByteBuffer

object MessageDecoder {
    @JvmStatic
    fun decode(buffer: ByteBuffer): String = Charsets.UTF_8.decode(buffer).toString()
}
