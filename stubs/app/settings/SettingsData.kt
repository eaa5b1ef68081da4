// Stand-in for Crashlytics' parsed settings.
package app.settings

import session.SessionSettings

data class SettingsData(
    val expiresAtMillis: Long,
    val sessionData: SessionSettings,
    val featureFlagData: FeaturesData,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
