// Stand-in for the Flutter engine's messenger: a message goes to the handler set for its channel, whose reply goes back to the sender; with no handler the reply is null.
package messaging

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import reply.MessageReply

class DartMessenger : BinaryMessenger {
    private val handlers = ConcurrentHashMap<String, BinaryMessageHandler>()

    override fun send(channel: String, message: ByteBuffer?, callback: MessageReply?) {
        val handler = handlers[channel]
        if (handler == null) {
            callback?.reply(null)
        } else {
            handler.onMessage(transfer(message) ?: ByteBuffer.allocate(0), MessageReply { callback?.reply(transfer(it)) })
        }
    }

    /** The bytes written into [buffer], as the engine hands them to the other side. */
    private fun transfer(buffer: ByteBuffer?): ByteBuffer? = buffer?.duplicate()?.let {
        it.flip()
        ByteBuffer.allocateDirect(it.remaining()).put(it).apply { flip() }
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }
}
