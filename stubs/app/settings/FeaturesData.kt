// Stand-in for Crashlytics' feature flags.
package app.settings

data class FeaturesData(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
