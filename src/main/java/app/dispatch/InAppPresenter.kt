package app.dispatch

import android.app.Activity
import inappview.InAppViewController

/** Shows in-apps one at a time: the current one, the one about to show, the queue and the activity they show on. */
class InAppPresenter(val activityHandler: (Activity) -> Unit) {
    var currentInApp: InAppViewController? = null
    var pendingInApp: InAppViewController? = null
    val pendingInApps = ArrayList<InAppViewController>()
    var currentActivity: Activity? = null

    companion object {
        @JvmStatic var isInAppShowing = false
    }
}
