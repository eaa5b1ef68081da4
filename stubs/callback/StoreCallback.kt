// Stand-in for datatransport's cursor callback of the dropped-events read: counts by log source into the metrics builder.
package callback

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

class StoreCallback(
    private val store: SQLiteEventStore,
    private val map: HashMap<Any?, Any?>,
    private val builder: ClientMetrics.Builder,
    private val kind: Int
) : (Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val counts = map.getOrPut(cursor.getString(0)) { LinkedHashMap<LogEventDropped.Reason, Long>() } as MutableMap<LogEventDropped.Reason, Long>
            counts[LogEventDropped.Reason.entries[cursor.getInt(1)]] = cursor.getLong(2)
        }
        builder.logSourceMetricsList = ArrayList(map.entries.map { it.key to it.value })
        return ClientMetrics(builder.window, builder.logSourceMetricsList as List<Pair<Any?, Any?>>, builder.globalMetrics, builder.appNamespace as String)
    }
}
