package config

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** The kept mobile config of the SDK (JSON), as the config server last sent it. */
class MobileConfigRepository(private val settings: SharedPreferences, private val gson: Gson) {
    /** Its monitoring requests; null when there is no config or it can't be read. */
    fun getMonitoringSection(): List<MonitoringSection>? {
        val json = settings.getString(KEY_CONFIG, null) ?: return null
        return try {
            gson.fromJson(json, Config::class.java)?.monitoring
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private class Config(val monitoring: List<MonitoringSection>?)

    companion object {
        const val KEY_CONFIG = "key_mobile_config"
    }
}
