// Stand-in for androidx's Fragment under the member names the code uses; its host moves it through its lifecycle.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import callback.ValueCallback

open class Fragment {
    /** Set by each lifecycle method, as androidx checks that the super call was made. */
    @JvmField var E = false

    /** The fragment's view. */
    @JvmField var G_3: View? = null

    /** The layout the fragment's view is inflated from. */
    @JvmField var S_3 = 0

    var activity: FragmentActivity? = null
        private set
    private var viewOwner: b0? = null
    internal val launchers = ArrayList<s_2>()

    /** onAttach */
    open fun x(context: Context) { E = true }

    /** onCreate */
    open fun y(bundle: Bundle?) { E = true }

    /** onViewCreated */
    open fun J(view: View) {}

    /** onResume */
    open fun F() { E = true }

    /** onPause */
    open fun E() { E = true }

    /** onStop */
    open fun I() { E = true }

    /** onDestroyView */
    open fun B() { E = true }

    /** onDestroy */
    open fun A() { E = true }

    /** requireContext */
    fun O(): Context = m() ?: throw IllegalStateException("Fragment $this not attached to a context.")

    /** requireActivity */
    fun N(): FragmentActivity = activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    /** getContext */
    fun m(): Context? = activity

    /** getViewLifecycleOwner */
    fun p(): b0 = viewOwner ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null")

    /** startActivity */
    fun T(intent: Intent) = O().startActivity(intent)

    /** registerForActivityResult */
    fun M(contract: N_2, callback: ValueCallback): s_2 = s_2(this, contract, callback, launchers.size + 1).also { launchers += it }

    internal fun create(host: FragmentActivity, container: ViewGroup, savedState: Bundle?) {
        activity = host
        x(host)
        y(savedState)
        if (S_3 != 0) {
            val view = LayoutInflater.from(host).inflate(S_3, container, false)
            container.addView(view)
            G_3 = view
            viewOwner = b0()
            J(view)
            viewOwner?.f?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }

    /** Going down, the view's owner hears of it before the fragment; going up, after it. */
    internal fun moveTo(event: Lifecycle.Event) {
        val down = event.targetState < Lifecycle.State.RESUMED && event != Lifecycle.Event.ON_START
        if (down) viewOwner?.f?.handleLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> F()
            Lifecycle.Event.ON_PAUSE -> E()
            Lifecycle.Event.ON_STOP -> I()
            Lifecycle.Event.ON_DESTROY -> {
                B()
                G_3 = null
                viewOwner = null
                A()
            }
            else -> {}
        }
        if (!down) viewOwner?.f?.handleLifecycleEvent(event)
    }
}
