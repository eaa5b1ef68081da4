// Stand-in for Room's ObserverWrapper: an observer told the names of its tables among those invalidated.
package androidx.room

class ObserverWrapper(
    private val tableIds: IntArray,
    private val tableNames: Array<String>,
    private val onInvalidated: (Set<String>) -> Unit
) {
    fun notifyByTableIds(invalidatedIds: Set<*>) {
        val names = tableIds.indices.filter { tableIds[it] in invalidatedIds }.map { tableNames[it] }.toSet()
        if (names.isNotEmpty()) onInvalidated(names)
    }
}
