// Stand-in for Room's InvalidationTracker: its database, its observers (guarded by observerMapLock), told of its tables on refresh, pending refreshes counted.
package androidx.room

import java.util.concurrent.locks.ReentrantLock

class InvalidationTracker(@JvmField val database: RoomDatabase, private vararg val tableNames: String) {
    @JvmField val observerMapLock = ReentrantLock()
    @JvmField val observerMap = LinkedHashMap<Any, ObserverWrapper>()
    @JvmField var pendingRefreshes = 0
    @JvmField val onRefreshScheduled: () -> Unit = { pendingRefreshes++ }
    @JvmField val onRefreshCompleted: () -> Unit = { pendingRefreshes-- }
    @JvmField val implementation = TriggerBasedInvalidationTracker()

    /** Syncs the table triggers: this stand-in keeps none. */
    suspend fun sync() = Unit

    inner class TriggerBasedInvalidationTracker {
        fun refreshInvalidationAsync(onRefreshScheduled: () -> Unit, onRefreshCompleted: () -> Unit) {
            onRefreshScheduled()
            val tableIds = tableNames.indices.toSet()
            observerMap.values.forEach { it.notifyByTableIds(tableIds) }
            onRefreshCompleted()
        }
    }
}
