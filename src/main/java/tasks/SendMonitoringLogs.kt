/*
 * Builds a monitoring-log event for one section and queues it in the event store. The request data
 * manager gives the request and device ids and the time range for the section; the response data
 * manager turns the logs and the two log texts into the content.
 */
package tasks

import config.MonitoringSection
import inapp.targeting.InAppDependencies
import app.log.LogResponse
import storage.EventStore

/** Queues the log report of a monitoring section to be sent with the other events. */
internal fun sendMonitoringLogs(
    dependencies: InAppDependencies,
    logs: List<LogResponse>,
    initializationLog: String,
    updateLog: String,
    section: MonitoringSection
) {
    // The range bounds from and to go into the body as their toString forms.
    val request = dependencies.logRequestDataManager.request(section)
    // EventStore.enqueue inserts into the database, so this function must run off the main thread
    // as well.
    EventStore.enqueue(
        "MonitoringLogs",
        mapOf(
            "requestId" to request.requestId,
            "deviceId" to request.deviceId,
            "from" to request.from.toString(),
            "to" to request.to.toString(),
            "content" to dependencies.logResponseDataManager.content(logs, initializationLog, updateLog)
        )
    )
}
