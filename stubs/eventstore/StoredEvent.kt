// Stand-in for datatransport's persisted event: its row id, transport context and event.
package eventstore

import transport.EventContext

data class StoredEvent(val id: Long, val context: EventContext, val event: EventRecord)
