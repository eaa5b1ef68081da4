// Stand-in for the Flutter engine's binary reply.
package reply

import java.nio.ByteBuffer

fun interface MessageReply {
    fun reply(reply: ByteBuffer?)
}
