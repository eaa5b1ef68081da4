// Stand-in for Crashlytics' SettingsRequest.
package com.google.firebase.crashlytics.internal.settings

class SettingsRequest(
    @JvmField val googleAppId: String,
    @JvmField val installationId: String,
    @JvmField val buildVersion: String,
    @JvmField val displayVersion: String,
    @JvmField val instanceId: String,
    @JvmField val source: Int
)
