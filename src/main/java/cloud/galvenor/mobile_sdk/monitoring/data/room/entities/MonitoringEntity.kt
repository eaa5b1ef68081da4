package cloud.galvenor.mobile_sdk.monitoring.data.room.entities

/** One kept log line: its time (an ISO instant) and its text. */
class MonitoringEntity(val time: String, val log: String)
