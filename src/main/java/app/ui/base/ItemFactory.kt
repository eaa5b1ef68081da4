package app.ui.base

import android.view.View

/**
 * Makes the holders of one view type of the chat list, whose rows are inflated from [layoutId].
 */
abstract class ItemFactory(val viewType: Int, val layoutId: Int) {
    abstract fun createViewHolder(itemView: View): BaseViewHolder
}
