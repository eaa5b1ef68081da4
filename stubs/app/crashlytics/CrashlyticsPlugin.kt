// Stand-in for the Crashlytics plugin: whether an app's crash collection is on, as Crashlytics keeps it.
package app.crashlytics

import app.crash.CrashReporter
import app.firebase.AppInstance

class CrashlyticsPlugin {
    companion object {
        @JvmStatic
        fun isCollectionEnabled(plugin: CrashlyticsPlugin, app: AppInstance): Boolean {
            app.ensureActive()
            return CrashReporter.getInstance().collectionEnabled
        }
    }
}
