// Stand-in for androidx's RecyclerView: so far only the holder of a row's view.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class RecyclerView(context: Context) : ViewGroup(context) {
    abstract class ViewHolder(@JvmField val itemView: View)
}
