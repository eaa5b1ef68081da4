// Stand-in for androidx's ItemTouchHelper under an obfuscated name: attachToRecyclerView attaches it to a list, or detaches it with null.
package app.core3

import androidx.recyclerview.widget.RecyclerView

class k_2(@JvmField val kind: Int) {
    var recyclerView: RecyclerView? = null
        private set

    fun attachToRecyclerView(list: RecyclerView?) {
        recyclerView = list
    }
}
