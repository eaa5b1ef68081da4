// Stand-in for the Flutter engine's handler of a channel's decoded messages.
package messaging

import app.core3.FilePair

fun interface MessageHandler<T> {
    fun onMessage(message: T?, reply: FilePair<T>)
}
