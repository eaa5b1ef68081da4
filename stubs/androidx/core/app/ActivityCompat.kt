// Stand-in for androidx's ActivityCompat: shouldShowRequestPermissionRationale asks the activity from API 23.
package androidx.core.app

import android.app.Activity
import android.os.Build

object ActivityCompat {
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission)
}
