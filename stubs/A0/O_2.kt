// Stand-in for DataStore's actor consumer (kind 8): messages handled until none remain.
package A0

import app.support.F_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class O_2(private val actor: F_2.Actor, completion: Continuation<Any?>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        do {
            actor.consume(actor.c.receive())
        } while (actor.d.b.decrementAndGet() != 0)
        return Unit
    }
}
