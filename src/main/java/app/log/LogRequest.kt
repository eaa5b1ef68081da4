/*
 * Immutable value naming a request, a device and a from–to time window.
 */
package app.log

import java.time.ZonedDateTime

data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: ZonedDateTime,
    val to: ZonedDateTime,
)
