// Stand-in for Material's MaterialAttributes: resolveBoolean reads a boolean theme attribute.
package com.google.android.material.resources

import android.content.Context
import android.util.TypedValue

object MaterialAttributes {
    @JvmStatic
    fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attributeResId, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0
        }
        return defaultValue
    }
}
