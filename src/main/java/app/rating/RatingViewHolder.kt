package app.rating

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseViewHolder
import app.ui.binding.RatingViewBinding
import app.ui.viewmodel.ItemData
import com.fensanix.sdk.R
import com.fensanix.sdk.ui.views.JivoRatingBar
import rating2.RatingViewModel

/**
 * The holder of the rating card, bound to its view model; a star click sends its rate.
 */
class RatingViewHolder(itemView: View, lifecycleOwner: LifecycleOwner, private val viewModel: RatingViewModel) :
    BaseViewHolder(itemView) {

    init {
        RatingViewBinding(itemView).apply {
            setLifecycleOwner(lifecycleOwner)
            viewModel = this@RatingViewHolder.viewModel
        }
        itemView.findViewById<JivoRatingBar>(R.id.rating_bar).onRate = viewModel.ratingRepository::rate
    }

    override fun bind(item: ItemData) {
        viewModel.source.value = item.getData()
    }
}
