// Stand-in for Material's ClearTextEndIconDelegate: refreshIconState shows the icon while there is text to clear.
package com.google.android.material.textfield

import android.view.View
import android.widget.EditText

class ClearTextEndIconDelegate(val editText: EditText?, private val endIcon: View?) {
    fun refreshIconState() {
        endIcon?.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
