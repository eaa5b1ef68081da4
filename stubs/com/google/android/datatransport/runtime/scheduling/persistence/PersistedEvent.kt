// Stand-in for datatransport's PersistedEvent: its row id, transport context and event.
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext

data class PersistedEvent(val id: Long, val transportContext: TransportContext, val event: EventInternal)
