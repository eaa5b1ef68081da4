// Stand-in for Crashlytics' controller: the crash marker, the current session and the native crash data.
package app.connection

class CrashController(
    @JvmField val crashMarker: CrashMarker,
    private val sessionId: String?,
    @JvmField val nativeCrashSource: NativeCrashSource
) {
    fun currentSessionId(): String? = sessionId
}
