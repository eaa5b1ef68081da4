// Stand-in for Crashlytics' success continuation of the settings task.
package app.bridge2

import com.google.android.gms.tasks.Task

interface OnSuccessListener {
    fun handleSettings(settings: Any?): Task<*>
}
