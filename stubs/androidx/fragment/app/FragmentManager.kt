// Stand-in for androidx's FragmentManager: adds fragments to their container and moves them with the activity; dispatchOptionsMenuClosed counts the times its fragments were told the menu closed.
package androidx.fragment.app

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

class FragmentManager(private val activity: FragmentActivity) {
    val fragments = ArrayList<Fragment>()
    private var event: Lifecycle.Event = Lifecycle.Event.ON_CREATE
    @JvmField var menusClosed = 0

    fun beginTransaction() = FragmentTransaction(this)

    internal fun add(containerViewId: Int, fragment: Fragment) {
        fragments += fragment
        fragment.create(activity, activity.findViewById<ViewGroup>(containerViewId)!!, activity.savedState)
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) fragment.moveTo(Lifecycle.Event.ON_START)
        if (event == Lifecycle.Event.ON_RESUME) fragment.moveTo(Lifecycle.Event.ON_RESUME)
    }

    internal fun dispatch(event: Lifecycle.Event) {
        this.event = event
        fragments.forEach { it.moveTo(event) }
    }

    fun dispatchOptionsMenuClosed() {
        menusClosed++
    }

    internal fun launcher(requestCode: Int) = fragments.flatMap { it.launchers }.firstOrNull { it.requestCode == requestCode }
}
