package androidx.lifecycle

// Stand-in for androidx LifecycleRegistry (lifecycle-runtime, an AAR).
class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    @JvmField var c: Lifecycle.State = Lifecycle.State.INITIALIZED
    private val observers = ArrayList<LifecycleEventObserver>()

    override val currentState: Lifecycle.State get() = c

    override fun addObserver(observer: LifecycleObserver) = a(observer)

    override fun removeObserver(observer: LifecycleObserver) = c(observer)

    fun a(observer: LifecycleObserver) {
        observers.add(observer as LifecycleEventObserver)
    }

    fun c(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        c = event.targetState
        for (observer in observers.toList()) observer.onStateChanged(owner, event)
    }
}
