// Stand-in for Material's MaterialColors: getColor gives the colour a theme attribute names.
package com.google.android.material.color

import android.content.Context
import android.util.TypedValue
import android.view.View

object MaterialColors {
    @JvmStatic
    fun getColor(view: View, colorAttributeResId: Int): Int {
        val value = TypedValue()
        // An unresolved attribute gives 0 here; Material throws IllegalArgumentException.
        view.context.theme.resolveAttribute(colorAttributeResId, value, true)
        return value.data
    }

    @JvmStatic
    fun getColor(context: Context, colorAttributeResId: Int, defaultValue: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(colorAttributeResId, value, true)) value.data else defaultValue
    }
}
