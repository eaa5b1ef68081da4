package config

/** A monitoring request from the mobile config: logs of a device from one time to another (ISO instants), by request id. */
data class MonitoringSection(val deviceId: String, val testGroupId: String, val from: String, val to: String)
