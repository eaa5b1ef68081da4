// Stand-in for DataStore's drop-while test (kind 5): states no newer than the start state.
package A0

import kotlin.coroutines.Continuation

class i(private val startState: Any?, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? =
        state is a0.e_2 && startState is a0.e_2 && state.c <= startState.c
}
