// Stand-in for DataStore's state reads: kind 2 reads the state, kind 0 also counts a new collector.
package a0

import app.support.F_2
import kotlin.coroutines.Continuation

class n_2(private val store: F_2, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(arg: Any?): Any? {
        if (kind == 0) store.collectors.incrementAndGet()
        return store.readState()
    }
}
