// Stand-in for datatransport's persisted event: its row id, transport context and event.
package eventstore

import com.google.android.datatransport.runtime.TransportContext

data class StoredEvent(val id: Long, val context: TransportContext, val event: EventRecord)
