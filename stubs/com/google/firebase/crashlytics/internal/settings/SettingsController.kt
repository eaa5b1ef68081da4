// Stand-in for Crashlytics' SettingsController: the settings call and the request it sends.
package com.google.firebase.crashlytics.internal.settings

class SettingsController(@JvmField val settingsSpiCall: DefaultSettingsSpiCall, @JvmField val settingsRequest: SettingsRequest)
