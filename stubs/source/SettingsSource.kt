// Stand-in for Crashlytics' current time provider handed to the settings transform.
package source

interface SettingsSource
