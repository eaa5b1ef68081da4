// Stand-in for androidx's obfuscated view lifecycle owner of a fragment.
package androidx.fragment.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class b0 : LifecycleOwner {
    @JvmField val f = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = f
}
