// Stand-in for androidx's ContextCompat.checkSelfPermission.
package permission

import android.content.Context
import android.os.Process

object PermissionCheck {
    @JvmStatic
    fun check(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
