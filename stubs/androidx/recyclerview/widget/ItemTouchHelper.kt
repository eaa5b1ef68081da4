// Stand-in for androidx's ItemTouchHelper: attachToRecyclerView attaches it to a list, or detaches it with null.
package androidx.recyclerview.widget

class ItemTouchHelper(@JvmField val kind: Int) {
    var recyclerView: RecyclerView? = null
        private set

    fun attachToRecyclerView(list: RecyclerView?) {
        recyclerView = list
    }
}
