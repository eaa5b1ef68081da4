// Stand-in for DataStore's state reads: kind 2 reads the state, kind 0 also counts a new collector.
package androidx.datastore.core

import kotlin.coroutines.Continuation

class ReadStateBlock(private val store: DataStoreImpl, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(arg: Any?): Any? {
        if (kind == 0) store.collectors.incrementAndGet()
        return store.readState()
    }
}
