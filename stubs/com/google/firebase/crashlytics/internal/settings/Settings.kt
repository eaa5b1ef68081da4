// Stand-in for Crashlytics' Settings: the parsed settings, with their session data and feature flags.
package com.google.firebase.crashlytics.internal.settings

data class Settings(
    val expiresAtMillis: Long,
    val sessionData: SessionData,
    val featureFlagData: FeatureFlagData,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
) {
    data class SessionData(val maxCustomExceptionEvents: Int)

    data class FeatureFlagData(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
}
