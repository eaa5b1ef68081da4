// Stand-in for Room's RoomDatabase: its invalidation tracker (k).
package A0

class P_2(private val tracker: InvalidationTracker) {
    fun k() = tracker
}
