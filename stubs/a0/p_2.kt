// Stand-in for DataStore's data flow completion: the collector is counted off.
package a0

import app.support.F_2
import kotlin.coroutines.Continuation

class p_2(private val store: F_2, completion: Continuation<Any?>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(cause: Any?): Any? = store.collectors.decrementAndGet()
}
