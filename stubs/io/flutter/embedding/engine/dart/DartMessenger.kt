// Stand-in for Flutter's DartMessenger: a message goes to the handler set for its channel, whose reply goes back to the sender; with no handler the reply is null.
package io.flutter.embedding.engine.dart

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
import io.flutter.plugin.common.BinaryMessenger.BinaryReply

class DartMessenger : BinaryMessenger {
    private val handlers = ConcurrentHashMap<String, BinaryMessageHandler>()

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        val handler = handlers[channel]
        if (handler == null) {
            callback?.reply(null)
        } else {
            handler.onMessage(transfer(message) ?: ByteBuffer.allocate(0), BinaryReply { callback?.reply(transfer(it)) })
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
