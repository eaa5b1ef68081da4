// Stand-in for FirebaseApp: one app a process, set up from the google_app_id resource; a() checks it is not deleted, j its background listeners.
package n5

import android.content.Context
import android.util.Log

class g_2(@JvmField val applicationContext: Context, @JvmField val appId: String) {
    @JvmField var deleted = false
    @JvmField val j = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun a() = check(!deleted) { "FirebaseApp was deleted" }

    companion object {
        @Volatile private var instance: g_2? = null

        @JvmStatic
        fun i(context: Context): g_2? = synchronized(this) {
            instance?.let { return it }
            val id = context.resources.getIdentifier("google_app_id", "string", context.packageName)
            if (id == 0) {
                Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.")
                return null
            }
            g_2(context.applicationContext, context.getString(id)).also { instance = it }
        }
    }
}
