// Stand-in for Firebase Sessions' settings: the local override, then the remote value, of sessions enabled.
package com.google.firebase.sessions.settings

class SessionsSettings(@JvmField val localOverrideSettings: SettingsProvider, @JvmField val remoteSettings: SettingsProvider) {
    @JvmField var updates = 0

    /** Fetches the remote settings: this stand-in keeps the values it was given. */
    suspend fun updateSettings() {
        updates++
    }

    class SettingsProvider(val sessionEnabled: Boolean?)
}
