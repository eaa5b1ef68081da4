// Stand-in for kotlinx-coroutines' ChannelFlowBuilder: its block produces into a channel (f).
package ob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class e_2(private val block: suspend ProducerScope<Any?>.() -> Unit) {
    fun f(scope: CoroutineScope): ReceiveChannel<Any?> = scope.produce(block = block)
}
