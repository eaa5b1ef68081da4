package managers

import android.content.Context
import events.Dispatch
import sdk.Core
import storage.EventStore

/** Queues the click of a push, by its unique key and the clicked button's key, if any. */
class PushClickTask(
    private val context: Context,
    private val core: Core,
    private val uniqueKey: String,
    private val buttonKey: String?
) : () -> Unit {
    override fun invoke() {
        Core.initComponents(context)
        Dispatch.submit { EventStore.enqueue("PushClicked", mapOf("uniqKey" to uniqueKey, "buttonUniqKey" to buttonKey)) }
    }
}
