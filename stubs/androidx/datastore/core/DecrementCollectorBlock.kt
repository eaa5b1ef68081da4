// Stand-in for DataStore's data flow completion: the collector is counted off.
package androidx.datastore.core

import kotlin.coroutines.Continuation

class DecrementCollectorBlock(private val store: DataStoreImpl, completion: Continuation<Any?>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Any?): Any? = store.collectors.decrementAndGet()
}
