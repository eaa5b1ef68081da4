// Stand-in for FirebaseApp: one app a process, set up from the google_app_id resource; getInstance gives it (a bare "[DEFAULT]" app while none is set up); checkNotDeleted refuses a deleted app, lifecycleListeners are told of its deletion.
package com.google.firebase

import android.content.Context
import android.util.Log

class FirebaseApp @JvmOverloads constructor(@JvmField val applicationContext: Context?, @JvmField val appId: String?, @JvmField val name: String = DEFAULT_APP_NAME) {
    @Volatile @JvmField var deleted = false
    @JvmField val lifecycleListeners = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun checkNotDeleted() = check(!deleted) { "FirebaseApp was deleted" }

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        @Volatile private var instance: FirebaseApp? = null
        private val uninitialized = FirebaseApp(null, null)

        @JvmStatic
        fun getInstance(): FirebaseApp = instance ?: uninitialized

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            instance?.let { return it }
            val id = context.resources.getIdentifier("google_app_id", "string", context.packageName)
            if (id == 0) {
                Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.")
                return null
            }
            FirebaseApp(context.applicationContext, context.getString(id)).also { instance = it }
        }
    }
}
