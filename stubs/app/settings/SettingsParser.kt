// Stand-in for Crashlytics' settings JSON transform.
package app.settings

import org.json.JSONObject
import source.SettingsSource

interface SettingsParser {
    fun parse(requestData: SettingsSource, settings: JSONObject): SettingsData
}
