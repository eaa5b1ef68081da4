// Stand-in for the flow operators merged into I_2: 1 onStart, 3 dropWhile, 4 takeWhile.
package c6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

@Suppress("UNCHECKED_CAST")
class I_2(private val kind: Int, private val a: Any?, private val b: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        1 -> (b as Flow<Any?>).onStart { (a as suspend (Any?) -> Any?)(this) }
        4 -> (a as Flow<Any?>).takeWhile { (b as suspend (Any?) -> Any?)(it) as Boolean }
        else -> (a as Flow<Any?>).dropWhile { (b as suspend (Any?) -> Any?)(it) as Boolean }
    }.collect(collector)
}
