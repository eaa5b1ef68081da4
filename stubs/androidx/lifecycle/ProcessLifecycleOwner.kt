// Stand-in for androidx ProcessLifecycleOwner (lifecycle-process, an AAR).
package androidx.lifecycle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    @JvmField val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    companion object {
        @JvmField val newInstance = ProcessLifecycleOwner()
    }
}
