// Stand-in for androidx.startup's provider as lifecycle-process uses it: at app launch it moves the process lifecycle with the app's started and resumed activities.
package androidx.startup

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle.Event

/**
 * Unlike androidx, where the process lifecycle waits briefly after the last activity pauses before
 * dispatching ON_PAUSE and ON_STOP, here they fire at once. A configuration change that recreates
 * the only activity therefore stops and restarts the process lifecycle.
 */
class InitializationProvider : ContentProvider(), Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var resumed = 0

    override fun onCreate(): Boolean {
        (context!!.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.newInstance.registry.handleLifecycleEvent(Event.ON_CREATE)
        return true
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) ProcessLifecycleOwner.newInstance.registry.handleLifecycleEvent(Event.ON_START)
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumed++ == 0) ProcessLifecycleOwner.newInstance.registry.handleLifecycleEvent(Event.ON_RESUME)
    }

    override fun onActivityPaused(activity: Activity) {
        if (--resumed == 0) ProcessLifecycleOwner.newInstance.registry.handleLifecycleEvent(Event.ON_PAUSE)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) ProcessLifecycleOwner.newInstance.registry.handleLifecycleEvent(Event.ON_STOP)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
