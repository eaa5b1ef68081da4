/*
 * Turns a tap on one item of a rating bar into a rate value and passes it to the bar's onRate
 * callback, choosing the mapping from the bar's scale at the moment of each click.
 */
package app.rating

import android.view.View
import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.ui.views.JivoRatingBar

/**
 * starIndex is the tapped item's zero-based position, fixed when the listener is created.
 */
class RatingStarClickListener(val ratingBar: JivoRatingBar, val starIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks are ignored while ratingBar.onRate is null.
        ratingBar.onRate?.let { callback ->
            // Maps the tapped item to a rate value depending on the bar's rating type
            val type = if (ratingBar.scale == RateSettings.Scale.TWO.value()) {
                // On a two-item scale, index 0 gives GOOD and any other index gives BAD.
                if (starIndex == 0) RateSettings.Rate.GOOD.value() else RateSettings.Rate.BAD.value()
            } else if (ratingBar.scale == RateSettings.Scale.THREE.value()) {
                // On a three-item scale, 0 gives BAD, 1 gives NORMAL, and any other index gives
                // GOOD.
                if (starIndex == 0) RateSettings.Rate.BAD.value() else if (starIndex == 1) RateSettings.Rate.NORMAL.value() else RateSettings.Rate.GOOD.value()
            } else {
                // Any other scale value uses five steps; indexes above 3, and negative ones, fall
                // through to GOOD.
                when (starIndex) {
                    0 -> RateSettings.Rate.BAD.value()
                    1 -> RateSettings.Rate.BAD_NORMAL.value()
                    2 -> RateSettings.Rate.NORMAL.value()
                    3 -> RateSettings.Rate.GOOD_NORMAL.value()
                    else -> RateSettings.Rate.GOOD.value()
                }
            }

            // Only the mapped value is passed on, not the index or the view.
            callback.invoke(type)
        }
    }
}
