// Stand-in for the Flutter engine's channel reply.
package common

fun interface ReplyCallback {
    fun reply(reply: Any?)
}
