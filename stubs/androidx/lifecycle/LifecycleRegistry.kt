// Stand-in for androidx LifecycleRegistry (lifecycle-runtime, an AAR).
package androidx.lifecycle

/**
 * Unlike androidx, a newly added observer gets no catch-up events, and observers that are not
 * event observers fail the cast.
 */
class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    @JvmField var state: Lifecycle.State = Lifecycle.State.INITIALIZED
    private val observers = ArrayList<LifecycleEventObserver>()

    override val currentState: Lifecycle.State get() = state

    override fun addObserver(observer: LifecycleObserver) {
        observers.add(observer as LifecycleEventObserver)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        state = event.targetState
        for (observer in observers.toList()) observer.onStateChanged(owner, event)
    }
}
