// Stand-in for Room's InvalidationTracker: observers told of its tables on refresh (b.e), pending refreshes counted (e, f).
package A0

import java.util.concurrent.CopyOnWriteArrayList

class InvalidationTracker(private val tables: Set<String>) {
    @JvmField val observers = CopyOnWriteArrayList<(Set<String>) -> Unit>()
    @JvmField var pendingRefreshes = 0
    @JvmField val e: () -> Unit = { pendingRefreshes++ }
    @JvmField val f: () -> Unit = { pendingRefreshes-- }
    @JvmField val b = Refresher()

    /** Syncs the table triggers: this stand-in keeps none. */
    suspend fun a() = Unit

    inner class Refresher {
        fun e(onScheduled: () -> Unit, onCompleted: () -> Unit) {
            onScheduled()
            observers.forEach { it(tables) }
            onCompleted()
        }
    }
}
