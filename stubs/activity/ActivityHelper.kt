// Stand-in for androidx's ActivityCompat permission rationale check.
package activity

import android.app.Activity
import android.os.Build

object ActivityHelper {
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission)
}
