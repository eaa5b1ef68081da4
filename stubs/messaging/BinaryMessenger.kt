// Stand-in for the Flutter engine's binary messenger: sends a message on a named channel and sets each channel's handler.
package messaging

import java.nio.ByteBuffer
import reply.MessageReply

interface BinaryMessenger {
    fun send(channel: String, message: ByteBuffer?, callback: MessageReply?)

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
}
