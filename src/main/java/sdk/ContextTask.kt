package sdk

import android.content.Context
import app.dispatch.DispatchingLambda
import events.EventSender
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lifecycle.EventTimestampComparator
import managers.ConfigurationStore
import storage.EventStore

/** Work on the context; kind 1 sends the queued events oldest first, each deleted once sent, until one fails. */
class ContextTask(private val context: Context, private val completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val configuration = ConfigurationStore.load() ?: return
        for (event in EventStore.galvenorDb.eventsDao().all().sortedWith(EventTimestampComparator())) {
            if (!EventSender.send(configuration, event)) break
            DispatchingLambda(6, event).invoke()
        }
    }
}
