package app.rating

import android.view.View
import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.ui.views.JivoRatingBar

class RatingStarClickListener(val ratingBar: JivoRatingBar, val starIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks are ignored while ratingBar.s is null.
        ratingBar.s?.let { callback ->
            // Maps the tapped item to a rate value depending on the bar's rating type
            val type = if (ratingBar.r == RateSettings.c_2.TWO.b()) {
                // With the TWO type, index 0 gives GOOD, unlike the THREE and default branches,
                // where index 0 gives BAD.
                if (starIndex == 0) RateSettings.b_2.GOOD.b() else RateSettings.b_2.BAD.b()
            } else if (ratingBar.r == RateSettings.c_2.THREE.b()) {
                if (starIndex == 0) RateSettings.b_2.BAD.b() else if (starIndex == 1) RateSettings.b_2.NORMAL.b() else RateSettings.b_2.GOOD.b()
            } else {
                // Any index other than 0 to 3, including negative or larger values, falls through
                // to GOOD.
                when (starIndex) {
                    0 -> RateSettings.b_2.BAD.b()
                    1 -> RateSettings.b_2.BAD_NORMAL.b()
                    2 -> RateSettings.b_2.NORMAL.b()
                    3 -> RateSettings.b_2.GOOD_NORMAL.b()
                    else -> RateSettings.b_2.GOOD.b()
                }
            }

            callback.invoke(type)
        }
    }
}
