// Stand-in for the Flutter engine's message codec: a message to and from its bytes.
package messaging

import java.nio.ByteBuffer

interface MessageCodec<T> {
    fun encodeMessage(message: T?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): T?
}
