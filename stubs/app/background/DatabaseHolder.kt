// Stand-in for Room's InvalidationTracker: its database and its observers, guarded by observerLock.
package app.background

import java.util.concurrent.locks.ReentrantLock
import sqlstore.SqlDatabase

class DatabaseHolder(@JvmField val database: SqlDatabase) {
    @JvmField val observerLock = ReentrantLock()
    @JvmField val observers = LinkedHashMap<Any, InvalidationObserver>()
}
