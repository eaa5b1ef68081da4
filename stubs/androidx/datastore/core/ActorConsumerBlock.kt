// Stand-in for DataStore's actor consumer (kind 8): messages handled until none remain.
package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ActorConsumerBlock(private val actor: DataStoreImpl.SimpleActor, completion: Continuation<Any?>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        do {
            actor.consumeMessage(actor.messageQueue.receive())
        } while (actor.remainingMessages.delegate.decrementAndGet() != 0)
        return Unit
    }
}
