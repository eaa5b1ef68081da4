// Stand-in for androidx's LinearLayoutManager: the list's orientation and whether it runs bottom up.
package androidx.recyclerview.widget

class LinearLayoutManager(val orientation: Int, val reverseLayout: Boolean) : RecyclerView.LayoutManager()
