package com.fensanix.sdk.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.rating.RatingStarClickListener
import com.fensanix.sdk.model.pojo.rate.RateSettings

/**
 * The rating bar: one button a point of its scale; a click hands that point's rate to [s].
 */
class JivoRatingBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The icon type. */
    @JvmField
    var q: String? = null

    /** The scale. */
    @JvmField
    var r: String? = null

    @JvmField
    var s: ((String) -> Unit)? = null

    /** Shows the buttons of [scale], the one of [rate] selected. */
    fun m(type: String?, scale: String?, rate: String?) {
        q = type
        r = scale
        removeAllViews()
        val rates = when (scale) {
            RateSettings.c_2.TWO.b() -> listOf(RateSettings.b_2.GOOD, RateSettings.b_2.BAD)
            RateSettings.c_2.THREE.b() -> listOf(RateSettings.b_2.BAD, RateSettings.b_2.NORMAL, RateSettings.b_2.GOOD)
            else -> RateSettings.b_2.values().toList()
        }
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(0xFFF5A623.toInt(), 0xFF9E9E9E.toInt())
        )
        rates.forEachIndexed { index, value ->
            addView(TextView(context).apply {
                text = if (type == RateSettings.Icon.SMILE.b()) "\u263A" else "\u2605"
                textSize = 28f
                setTextColor(colors)
                isSelected = value.b() == rate
                setOnClickListener(RatingStarClickListener(this@JivoRatingBar, index))
            })
        }
    }
}
