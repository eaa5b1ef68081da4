// Stand-in for DataStore's take-while test: states until the Final one.
package androidx.datastore.core

import kotlin.coroutines.Continuation

class NotFinalPredicate(private val arity: Int, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? = state !is Final
}
