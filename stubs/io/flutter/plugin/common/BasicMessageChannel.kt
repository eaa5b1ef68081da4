// Stand-in for Flutter's BasicMessageChannel: a named channel's messages and replies, each through its codec; its Reply and MessageHandler.
package io.flutter.plugin.common

/**
 * The task queue is ignored here, unlike Flutter, which runs the channel's handler on it.
 */
class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>,
    taskQueue: Any?
) {
    fun send(message: T?, callback: Reply<T>?) {
        messenger.send(name, codec.encodeMessage(message), callback?.let { BinaryMessenger.BinaryReply { answer -> it.reply(codec.decodeMessage(answer)) } })
    }

    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                it.onMessage(codec.decodeMessage(message), Reply { answer -> reply.reply(codec.encodeMessage(answer)) })
            }
        })
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }
}
