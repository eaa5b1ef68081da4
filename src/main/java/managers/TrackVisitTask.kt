package managers

import android.content.Context
import cloud.galvenor.mobile_sdk.models.TrackVisitData
import storage.EventStore

/** Queues a visit: time zone, endpoint id, source and detail. */
class TrackVisitTask(private val context: Context, private val visit: TrackVisitData) : Runnable {
    override fun run() {
        EventStore.enqueue(
            "TrackVisit",
            mapOf("ianaTimeZone" to visit.ianaTimeZone, "endpointId" to visit.endpointId, "source" to visit.source, "requestUrl" to visit.requestUrl)
        )
    }
}
