/*
 * Immutable pair of a zoned timestamp and the log text tied to it.
 */
package app.log

import java.time.ZonedDateTime

data class LogResponse(
    val zonedDateTime: ZonedDateTime,
    val log: String,
)
