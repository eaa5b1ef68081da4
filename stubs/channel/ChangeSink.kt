// Stand-in for the channel a content observer flow sends its changes to.
package channel

import kotlinx.coroutines.channels.SendChannel

class ChangeSink(private val channel: SendChannel<Boolean>) {
    fun send(selfChange: Boolean) {
        channel.trySend(selfChange)
    }
}
