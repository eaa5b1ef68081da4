package ui.viewholder

import android.content.Context
import android.view.View
import app.ui.base.BaseViewHolder

/**
 * The holder of a row that shows a fixed text.
 */
class TextViewHolder(view: View) : BaseViewHolder(view) {
    fun requireContext(): Context = itemView.context
}
