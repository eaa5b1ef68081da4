// Stand-in for Crashlytics' settings request.
package app.settings

class SettingsRequest(
    @JvmField val googleAppId: String,
    @JvmField val installationId: String,
    @JvmField val buildVersion: String,
    @JvmField val displayVersion: String,
    @JvmField val instanceId: String,
    @JvmField val source: Int
)
