// Stand-in for the Flutter engine's basic message channel: a named channel's messages and replies, each through its codec.
package app.core3

import app.task.TaskListener
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import messaging.MessageHandler

class MessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>,
    taskQueue: Any?
) {
    fun send(message: T?, callback: TaskListener?) {
        messenger.send(name, codec.encodeMessage(message), callback?.let { BinaryMessenger.BinaryReply { answer -> it.onMessage(codec.decodeMessage(answer)) } })
    }

    fun setHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessageHandler { message, reply ->
                it.onMessage(codec.decodeMessage(message), FilePair { answer -> reply.reply(codec.encodeMessage(answer)) })
            }
        })
    }
}
