// Stand-in for the Crashlytics plugin: whether an app's crash collection is on, as Crashlytics keeps it.
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.FirebaseApp

class CrashlyticsPlugin {
    companion object {
        @JvmStatic
        fun isCollectionEnabled(plugin: CrashlyticsPlugin, app: FirebaseApp): Boolean {
            app.checkNotDeleted()
            return FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled()
        }
    }
}
