// Stand-in for an outside observed query: its current value, loaded again on refresh.
package app.bridge

class ObservedSource(private val load: () -> Any?) {
    @Volatile @JvmField var current: Any? = null

    fun refresh() {
        current = load()
    }
}
