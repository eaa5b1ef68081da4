/*
 * Each bind removes the old buttons, picks the rate list from the scale string, and adds one text
 * button per rate, coloured by a selected-state list.
 */
package com.fensanix.sdk.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.rating.RatingStarClickListener
import com.fensanix.sdk.model.pojo.rate.RateSettings

/**
 * The rating bar: one button a point of its scale; a click hands that point's rate to [onRate].
 */
class JivoRatingBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The icon type. */
    @JvmField
    var iconType: String? = null

    /** The scale. */
    @JvmField
    var scale: String? = null

    /**
     * Set by the host; the listeners that bind creates get the bar and a button index, not the
     * rate.
     */
    @JvmField
    var onRate: ((String) -> Unit)? = null

    /** Shows the buttons of [scale], the one of [rate] selected. */
    fun bind(type: String?, scale: String?, rate: String?) {
        iconType = type
        this.scale = scale
        removeAllViews()
        // Example: "two" gives GOOD then BAD, so index 0 is the good rate; "three" gives BAD,
        // NORMAL, GOOD; any other value, null included, gives all five rates from BAD to GOOD.
        val rates = when (scale) {
            RateSettings.Scale.TWO.value() -> listOf(RateSettings.Rate.GOOD, RateSettings.Rate.BAD)
            RateSettings.Scale.THREE.value() -> listOf(RateSettings.Rate.BAD, RateSettings.Rate.NORMAL, RateSettings.Rate.GOOD)
            else -> RateSettings.Rate.values().toList()
        }
        // Selected buttons are drawn orange and all others grey.
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(0xFFF5A623.toInt(), 0xFF9E9E9E.toInt())
        )
        rates.forEachIndexed { index, option ->
            addView(TextView(context).apply {
                // Icon type "smile" shows a smiling face; any other type, null included, shows a
                // star.
                text = if (type == RateSettings.Icon.SMILE.value()) "\u263A" else "\u2605"
                textSize = 28f
                setTextColor(colors)
                // Only the button whose rate value equals rate is selected; a null or unmatched
                // rate selects none.
                isSelected = option.value() == rate
                setOnClickListener(RatingStarClickListener(this@JivoRatingBar, index))
            })
        }
    }
}
