// Stand-in for androidx's Fragment under the member names the code uses; its host moves it through its lifecycle.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Unlike androidx's Fragment, this one has no onStart; on ON_START only the view owner moves.
 * registerForActivityResult is accepted at any time, where androidx throws once the fragment is
 * created. Nothing here checks mCalled, where androidx throws SuperNotCalledException.
 */
open class Fragment {
    /** Set by each lifecycle method, as androidx checks that the super call was made. */
    @JvmField var mCalled = false

    /** The fragment's view. */
    @JvmField var mView: View? = null

    /** The layout the fragment's view is inflated from. */
    @JvmField var mContentLayoutId = 0

    var activity: FragmentActivity? = null
        private set
    private var viewOwner: FragmentViewLifecycleOwner? = null
    internal val launchers = ArrayList<ActivityResultLauncher>()

    open fun onAttach(context: Context) { mCalled = true }

    open fun onCreate(bundle: Bundle?) { mCalled = true }

    open fun onViewCreated(view: View) {}

    open fun onResume() { mCalled = true }

    open fun onPause() { mCalled = true }

    open fun onStop() { mCalled = true }

    open fun onDestroyView() { mCalled = true }

    open fun onDestroy() { mCalled = true }

    fun requireContext(): Context = context ?: throw IllegalStateException("Fragment $this not attached to a context.")

    fun requireActivity(): FragmentActivity = activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    val context: Context? get() = activity

    val viewLifecycleOwner: FragmentViewLifecycleOwner
        get() = viewOwner ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null")

    fun startActivity(intent: Intent) = requireContext().startActivity(intent)

    fun registerForActivityResult(contract: ActivityResultContract, callback: ActivityResultCallback): ActivityResultLauncher =
        ActivityResultLauncher(this, contract, callback, launchers.size + 1).also { launchers += it }

    internal fun create(host: FragmentActivity, container: ViewGroup, savedState: Bundle?) {
        activity = host
        onAttach(host)
        onCreate(savedState)
        if (mContentLayoutId != 0) {
            val view = LayoutInflater.from(host).inflate(mContentLayoutId, container, false)
            container.addView(view)
            mView = view
            viewOwner = FragmentViewLifecycleOwner()
            onViewCreated(view)
            viewOwner?.lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }

    /** Going down, the view's owner hears of it before the fragment; going up, after it. */
    internal fun moveTo(event: Lifecycle.Event) {
        val down = event.targetState < Lifecycle.State.RESUMED && event != Lifecycle.Event.ON_START
        if (down) viewOwner?.lifecycleRegistry?.handleLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> {
                onDestroyView()
                mView = null
                viewOwner = null
                onDestroy()
            }
            else -> {}
        }
        if (!down) viewOwner?.lifecycleRegistry?.handleLifecycleEvent(event)
    }
}
