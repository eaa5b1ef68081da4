// Stand-in for RecyclerView's layout manager: its height, paddings and children.
package recycler

import android.view.View

interface RecyclerLayoutManager {
    val height: Int

    fun topPadding(): Int

    fun bottomPadding(): Int

    fun childAt(index: Int): View?
}
