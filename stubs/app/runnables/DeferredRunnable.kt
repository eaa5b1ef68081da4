// Stand-in for a merged runnable: logs a measurement event on the service's worker, or opens a hovered submenu item after closing the next menu.
package app.runnables

import android.os.Bundle
import app.measurement.MeasurementService
import androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import app.support.NotificationParams

class DeferredRunnable private constructor(private val owner: NotificationParams, private val args: Array<Any?>, private val kind: Int) : Runnable {
    constructor(owner: NotificationParams, appId: String?, name: String?, bundle: Bundle?) : this(owner, arrayOf(appId, name, bundle), 0)

    constructor(owner: NotificationParams, next: CascadingMenuInfo?, item: MenuItemImpl, menu: MenuBuilder, kind: Int) : this(owner, arrayOf(next, item, menu), kind)

    override fun run() {
        if (kind == 0) {
            (owner.target as MeasurementService).logger.logEventNow(args[0] as String, args[1] as String, args[2] as Bundle?, true, false, System.currentTimeMillis())
        } else {
            (args[0] as CascadingMenuInfo?)?.menu?.close()
            val item = args[1] as MenuItemImpl
            // Has no hasSubMenu check, unlike CascadingMenuPopup.
            if (item.isEnabled) (args[2] as MenuBuilder).performItemAction(item)
        }
    }
}
