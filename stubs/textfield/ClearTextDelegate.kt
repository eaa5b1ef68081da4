// Stand-in for Material's clear-text end icon: refreshState shows the icon while there is text to clear.
package textfield

import android.view.View
import android.widget.EditText

class ClearTextDelegate(val editText: EditText?, private val endIcon: View?) {
    fun refreshState() {
        endIcon?.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
