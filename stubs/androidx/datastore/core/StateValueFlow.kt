// Stand-in for DataStore's state-to-value map: a read failure is thrown.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateValueFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect {
        if (it is ReadException) throw it.readException
        collector.emit((it as Data).value)
    }
}
