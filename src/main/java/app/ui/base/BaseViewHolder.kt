package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewmodel.ItemData

/**
 * A holder of one chat list row.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** Shows [item] in the row. */
    open fun bind(item: ItemData) {}
}
