// Stand-in for FlutterFire's FlutterFirebaseCrashlyticsPlugin: whether an app's crash collection is on, as Crashlytics keeps it.
package io.flutter.plugins.firebase.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.FirebaseApp

class FlutterFirebaseCrashlyticsPlugin {
    companion object {
        @JvmStatic
        fun isCrashlyticsCollectionEnabled(plugin: FlutterFirebaseCrashlyticsPlugin, app: FirebaseApp): Boolean {
            app.checkNotDeleted()
            return FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled()
        }
    }
}
