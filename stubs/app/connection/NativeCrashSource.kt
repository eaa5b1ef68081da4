// Stand-in for Crashlytics' native crash component.
package app.connection

fun interface NativeCrashSource {
    fun hasCrashDataForSession(sessionId: String): Boolean
}
