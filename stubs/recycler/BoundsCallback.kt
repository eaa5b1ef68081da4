// Stand-in for RecyclerView's view bounds callback of a layout manager.
package recycler

import android.view.View

interface BoundsCallback {
    fun getChildAt(index: Int): View?

    fun getItemCount(): Int

    fun getSpaceEnd(): Int

    fun getDecoratedTop(view: View): Int

    fun getDecoratedBottom(view: View): Int
}
