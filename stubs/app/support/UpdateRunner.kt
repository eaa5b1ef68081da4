// Stand-in for DataStore's update runner in its compiled form: a first call starts the store's update with transform; re-entered by its continuation, it gives the update's result.
package app.support

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class UpdateRunner(private val store: DataStoreImpl, private val transform: suspend (Any?) -> Any?) {
    fun runUpdate(result: Any?, continuation: UpdateContinuation): Any? {
        if (continuation.bits < 0) {
            continuation.bits = continuation.bits and Int.MAX_VALUE
            return continuation.value
        }
        continuation.store = store
        return suspend { store.updateData(transform) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
