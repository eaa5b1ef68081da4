// Stand-in for Crashlytics' session settings.
package session

data class SessionSettings(val maxCustomExceptionEvents: Int)
