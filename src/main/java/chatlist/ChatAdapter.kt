/*
 * Adapts chat list items to rows. Each item's type picks the factory that inflates the row and
 * makes its holder, and binding hands the item to that holder.
 */
package chatlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.ui.base.ItemFactory
import app.ui.viewmodel.ItemData

/**
 * The chat list's adapter: each item's row is made by the delegate of its view type.
 */
class ChatAdapter(delegates: List<ItemFactory>) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * If two factories share a view type, the later one replaces the earlier one.
     */
    private val delegates = delegates.associateBy { it.viewType }
    private var items: List<ItemData> = emptyList()

    fun setItems(items: List<*>) {
        // Any entry that is not an ItemData is dropped.
        this.items = items.filterIsInstance<ItemData>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // getValue throws when no factory was given for the item's type.
        val delegate = delegates.getValue(viewType)
        return delegate.createViewHolder(LayoutInflater.from(parent.context).inflate(delegate.layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])
}
