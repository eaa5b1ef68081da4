// Stand-in for Firebase Crashlytics: one instance, whose crash collection is on until it is set off.
package app.crash

class CrashReporter private constructor() {
    @Volatile @JvmField var collectionEnabled = true

    fun setCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
