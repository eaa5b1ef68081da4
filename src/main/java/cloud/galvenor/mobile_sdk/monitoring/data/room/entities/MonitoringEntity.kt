package cloud.galvenor.mobile_sdk.monitoring.data.room.entities

/** One kept log line: b is its time (an ISO instant), c its text. */
class MonitoringEntity(val b: String, val c: String)
