// Stand-in for androidx's FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
package androidx.fragment.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class FragmentViewLifecycleOwner : LifecycleOwner {
    @JvmField val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
}
