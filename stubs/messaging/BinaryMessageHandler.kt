// Stand-in for the Flutter engine's binary message handler.
package messaging

import java.nio.ByteBuffer
import reply.MessageReply

fun interface BinaryMessageHandler {
    fun onMessage(buffer: ByteBuffer, reply: MessageReply)
}
