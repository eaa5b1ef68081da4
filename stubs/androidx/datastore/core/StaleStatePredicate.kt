// Stand-in for DataStore's drop-while test (kind 5): states no newer than the start state.
package androidx.datastore.core

import kotlin.coroutines.Continuation

class StaleStatePredicate(private val startState: Any?, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? =
        state is Data && startState is Data && state.version <= startState.version
}
