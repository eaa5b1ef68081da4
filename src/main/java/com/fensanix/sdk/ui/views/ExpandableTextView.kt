package com.fensanix.sdk.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/**
 * A text view that shows two lines of [fullText] while collapsed; its expand and collapse animations
 * switch the lines shown.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    /** True while expanded or expanding. */
    var expanded = false

    /** True while a collapse runs. */
    @JvmField
    var collapsing = false

    /** The full text. */
    @JvmField
    var fullText: CharSequence = ""

    fun isExpanded(): Boolean = expanded

    /** Shows the collapsed text: the full text cut at the end of the last line shown. */
    fun showCollapsedText() {
        ellipsize = TextUtils.TruncateAt.END
        text = fullText
    }
}
