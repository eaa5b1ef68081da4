// Stand-in for androidx's RecyclerView: lays out one row per adapter item, top to bottom or bottom up, with no recycling or scrolling; its layout manager reads its height, paddings and children, its layout params hold margins and the decorations' insets.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Unlike androidx, every notifyDataSetChanged or setter call removes all rows and builds a new
 * view holder for every item, with no recycling. Scroll listeners are stored but never called.
 * setItemAnimator and setHasFixedSize ignore their argument. Decoration offsets are written into
 * each row's margins, replacing any margins it had, rather than kept in the layout params'
 * decoration insets.
 */
open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var adapter: Adapter<*>? = null
    private var layoutManager: LayoutManager? = null
    private val decorations = ArrayList<ItemDecoration>()
    private val holders = HashMap<View, ViewHolder>()

    /** The scroll listeners. */
    @JvmField var mScrollListeners: MutableList<OnScrollListener>? = null

    init {
        orientation = VERTICAL
    }

    fun setAdapter(adapter: Adapter<*>?) {
        this.adapter = adapter
        adapter?.recyclerView = this
        layoutRows()
    }

    fun setLayoutManager(layoutManager: LayoutManager?) {
        this.layoutManager = layoutManager
        layoutManager?.mRecyclerView = this
        gravity = if ((layoutManager as? LinearLayoutManager)?.reverseLayout == true) Gravity.BOTTOM else Gravity.TOP
        layoutRows()
    }

    fun setItemAnimator(animator: ItemAnimator?) {}

    fun setHasFixedSize(hasFixedSize: Boolean) {}

    fun addItemDecoration(decoration: ItemDecoration) {
        decorations += decoration
        layoutRows()
    }

    fun addOnScrollListener(listener: OnScrollListener) {
        (mScrollListeners ?: ArrayList<OnScrollListener>().also { mScrollListeners = it }).add(listener)
    }

    fun getChildAdapterPosition(view: View): Int = holders[view]?.position ?: -1

    fun getChildViewHolder(view: View): ViewHolder? = holders[view]

    @Suppress("UNCHECKED_CAST")
    internal fun layoutRows() {
        removeAllViews()
        holders.clear()
        val adapter = (adapter ?: return) as Adapter<ViewHolder>
        val reverse = (layoutManager as? LinearLayoutManager)?.reverseLayout == true
        val positions = (0 until adapter.getItemCount()).let { if (reverse) it.reversed() else it }
        for (position in positions) {
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
            holder.position = position
            holders[holder.itemView] = holder
            adapter.onBindViewHolder(holder, position)
            addView(holder.itemView)
        }
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val offsets = Rect()
            decorations.forEach { it.getItemOffsets(offsets, child, this, State()) }
            (child.layoutParams as MarginLayoutParams).setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom)
        }
    }

    abstract class ViewHolder(@JvmField val itemView: View) {
        internal var position = -1
    }

    abstract class Adapter<VH : ViewHolder> {
        internal var recyclerView: RecyclerView? = null

        abstract fun getItemCount(): Int

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        open fun getItemViewType(position: Int): Int = 0

        fun notifyDataSetChanged() {
            recyclerView?.layoutRows()
        }
    }

    abstract class ItemDecoration {
        open fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {}
    }

    abstract class OnScrollListener {
        open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    open class LayoutManager {
        @JvmField var mRecyclerView: RecyclerView? = null

        val height: Int get() = mRecyclerView?.height ?: 0

        val paddingTop: Int get() = mRecyclerView?.paddingTop ?: 0

        val paddingBottom: Int get() = mRecyclerView?.paddingBottom ?: 0

        fun getChildAt(index: Int): View? = mRecyclerView?.getChildAt(index)
    }

    open class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
        @JvmField val mDecorInsets = Rect()
    }

    open class ItemAnimator

    class State
}
