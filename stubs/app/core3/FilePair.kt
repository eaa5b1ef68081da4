// Stand-in for the Flutter engine's reply to a channel message.
package app.core3

fun interface FilePair<T> {
    fun send(reply: T?)

    fun reply(reply: T?) = send(reply)
}
