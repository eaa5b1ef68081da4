// Stand-in for the Flutter engine's basic message channel: a named channel's messages, decoded and its replies encoded with its codec.
package app.core3

import messaging.BinaryMessageHandler
import messaging.BinaryMessenger
import messaging.MessageCodec
import messaging.MessageHandler

class MessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>,
    taskQueue: Any?
) {
    fun setHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessageHandler { message, reply ->
                it.onMessage(codec.decodeMessage(message), FilePair { answer -> reply.reply(codec.encodeMessage(answer)) })
            }
        })
    }
}
