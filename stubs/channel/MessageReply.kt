// Stand-in for the Flutter engine's reply to a sent message.
package channel

interface MessageReply {
    fun reply(message: Any?)
}
