// Stand-in for the Flutter engine's message handler.
package channel

import common.ReplyCallback

interface IncomingMessageHandler {
    fun onMessage(message: Any?, reply: ReplyCallback)
}
