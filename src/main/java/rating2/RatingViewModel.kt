/*
 * Exposes source as ratingState after mapping it through RatingTransform(27) and then
 * RatingTransform(28).
 */
package rating2

import app.viewmodel.BaseViewModel
import app.viewmodel.RatingTransform
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import rating.RatingView
import app.storage.ProfileStorage

class RatingViewModel(
    storage: ProfileStorage,
    val ratingRepository: RatingView
) : BaseViewModel() {

    val ratingState: LiveData<Any?> = source
        .map(RatingTransform(27))
        .map(RatingTransform(28))
}
