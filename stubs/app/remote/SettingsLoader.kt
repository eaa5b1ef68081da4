// Stand-in for Crashlytics' settings controller: the settings call and the request it sends.
package app.remote

import app.settings.SettingsHttpCall
import app.settings.SettingsRequest

class SettingsLoader(@JvmField val settingsCall: SettingsHttpCall, @JvmField val request: SettingsRequest)
