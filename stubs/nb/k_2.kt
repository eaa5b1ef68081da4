// Stand-in for the flow's onCompletion operator.
package nb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class k_2(private val upstream: Flow<Any?>, private val action: suspend (Any?) -> Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.onCompletion { action(it) }.collect(collector)
}
