package prefs

import di.DependencyContainer
import java.util.UUID

/** The id this device answers monitoring requests under. */
object MonitoringKeys {
    fun currentDeviceId(): String {
        val settings = DependencyContainer.appModule.settings
        return settings.getString("key_device_uuid", null)
            ?: UUID.randomUUID().toString().also { settings.edit().putString("key_device_uuid", it).apply() }
    }
}
