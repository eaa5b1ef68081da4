// Stand-in for DataStore's take-while test: states until the Final one.
package a0

import kotlin.coroutines.Continuation

class o_2(private val arity: Int, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? = state !is app.support.P_2
}
