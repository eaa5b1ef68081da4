package androidx.lifecycle

// Stand-in for androidx ProcessLifecycleOwner (lifecycle-process, an AAR).
class K_2 private constructor() : LifecycleOwner {
    @JvmField val f = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = f

    companion object {
        @JvmField val i = K_2()
    }
}
