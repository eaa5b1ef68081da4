package managers

import android.content.Context
import cloud.galvenor.mobile_sdk.models.p_2
import storage.EventStore

/** Queues a visit: time zone, endpoint id, source and detail. */
class TrackVisitTask(private val context: Context, private val visit: p_2) : Runnable {
    override fun run() {
        EventStore.enqueue(
            "TrackVisit",
            mapOf("ianaTimeZone" to visit.a, "endpointId" to visit.b, "source" to visit.c, "requestUrl" to visit.d)
        )
    }
}
