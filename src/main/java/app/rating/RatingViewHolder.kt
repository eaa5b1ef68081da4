package app.rating

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseViewHolder
import app.ui.binding.RatingViewBinding
import app.ui.viewmodel.ItemData
import rating2.RatingViewModel

/**
 * The holder of the rating card, bound to its view model.
 */
class RatingViewHolder(itemView: View, lifecycleOwner: LifecycleOwner, private val viewModel: RatingViewModel) :
    BaseViewHolder(itemView) {

    init {
        RatingViewBinding(itemView).apply {
            setLifecycleOwner(lifecycleOwner)
            viewModel = this@RatingViewHolder.viewModel
        }
    }

    override fun bind(item: ItemData) {
        viewModel.source.value = item.getData()
    }
}
