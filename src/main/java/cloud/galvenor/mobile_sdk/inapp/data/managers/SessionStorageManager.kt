package cloud.galvenor.mobile_sdk.inapp.data.managers

import android.os.SystemClock

/** The in-app session: when it started and whether it has run out. */
class SessionStorageManager(private val sessionTimeMs: Long = 30 * 60_000L) {
    @Volatile var sessionStart = SystemClock.elapsedRealtime()
    @Volatile var isSessionExpired = false
        private set

    /** Checks the session's age against its time, and remembers the result. */
    fun hasSessionExpired(): Boolean {
        isSessionExpired = SystemClock.elapsedRealtime() - sessionStart > sessionTimeMs
        return isSessionExpired
    }

    fun startNewSession() {
        sessionStart = SystemClock.elapsedRealtime()
        isSessionExpired = false
    }
}
