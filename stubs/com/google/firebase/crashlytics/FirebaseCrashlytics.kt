// Stand-in for FirebaseCrashlytics: one instance, whose crash collection is on until it is set off.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    @Volatile private var collectionEnabled = true

    fun isCrashlyticsCollectionEnabled() = collectionEnabled

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
