// Stand-in for androidx's FragmentActivity: hosts fragments and hands them its lifecycle and results.
package androidx.fragment.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Fragments get the activity's saved bundle here, where androidx hands each fragment its own saved
 * state; view models sit in a plain map, not a ViewModelStore.
 */
open class FragmentActivity : Activity() {
    private val viewModels = HashMap<String, Any?>()

    /** The view models by key. */
    val viewModelStore: MutableMap<String, Any?> get() = viewModels

    /** The intent's extras. */
    val defaultViewModelCreationExtras: Any? get() = intent?.extras

    val supportFragmentManager = FragmentManager(this)
    internal var savedState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
    }

    override fun onStart() {
        super.onStart()
        supportFragmentManager.dispatch(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        supportFragmentManager.dispatch(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        supportFragmentManager.dispatch(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        supportFragmentManager.dispatch(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        supportFragmentManager.dispatch(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.launcher(requestCode)?.deliver(resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        supportFragmentManager.launcher(requestCode)?.deliver(grantResults.firstOrNull() ?: -1, null)
    }
}
