package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder of one chat list row.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
