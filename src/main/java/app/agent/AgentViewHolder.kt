package app.agent

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.ui.base.BaseViewHolder
import app.ui.viewmodel.ItemData
import app.viewmodel.BaseViewModel

/**
 * The holder of an agent's row; a row view model gets the bound item.
 */
class AgentViewHolder(itemView: View, lifecycleOwner: LifecycleOwner, val viewModel: ViewModel) :
    BaseViewHolder(itemView) {

    override fun bind(item: ItemData) {
        (viewModel as? BaseViewModel)?.source?.value = item.getData()
    }
}
