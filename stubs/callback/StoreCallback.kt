// Stand-in for datatransport's cursor callback of the dropped-events read: counts by log source into the metrics builder.
package callback

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import metrics.DropReason
import metrics.MetricsSnapshot
import persistence.EventStore

class StoreCallback(
    private val store: EventStore,
    private val map: HashMap<Any?, Any?>,
    private val builder: ClientMetrics.Builder,
    private val kind: Int
) : (Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val counts = map.getOrPut(cursor.getString(0)) { LinkedHashMap<DropReason, Long>() } as MutableMap<DropReason, Long>
            counts[DropReason.entries[cursor.getInt(1)]] = cursor.getLong(2)
        }
        builder.logSourceMetrics = ArrayList(map.entries.map { it.key to it.value })
        return MetricsSnapshot(builder.window, builder.logSourceMetrics as List<Pair<Any?, Any?>>, builder.globalMetrics, builder.appNamespace as String)
    }
}
