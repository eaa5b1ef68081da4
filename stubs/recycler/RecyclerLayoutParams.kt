// Stand-in for RecyclerView's layout params: margins and the item decorations' insets.
package recycler

import android.graphics.Rect
import android.view.ViewGroup

class RecyclerLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField val decorInsets = Rect()
}
