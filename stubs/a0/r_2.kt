// Stand-in for DataStore's state-to-value map: a read failure is thrown.
package a0

import app.support.S_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class r_2(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect {
        if (it is S_2) throw it.b
        collector.emit((it as e_2).b)
    }
}
