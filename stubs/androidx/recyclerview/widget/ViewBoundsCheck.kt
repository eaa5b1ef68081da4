// Stand-in for RecyclerView's ViewBoundsCheck.Callback: the parent's and a child's start and end edges of a layout manager.
package androidx.recyclerview.widget

import android.view.View

class ViewBoundsCheck {
    interface Callback {
        fun getChildAt(index: Int): View?

        fun getParentStart(): Int

        fun getParentEnd(): Int

        fun getChildStart(view: View): Int

        fun getChildEnd(view: View): Int
    }
}
