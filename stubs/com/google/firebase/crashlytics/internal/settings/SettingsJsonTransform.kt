// Stand-in for Crashlytics' SettingsJsonTransform.
package com.google.firebase.crashlytics.internal.settings

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import org.json.JSONObject

interface SettingsJsonTransform {
    fun buildFromJson(currentTimeProvider: CurrentTimeProvider, settingsJson: JSONObject): Settings
}
