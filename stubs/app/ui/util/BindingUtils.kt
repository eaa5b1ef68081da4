// Stand-in for data binding's TextViewBindingAdapter.setText: sets the text only when it differs.
package app.ui.util

import android.widget.TextView

object BindingUtils {
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        if (view.text.toString() != text.orEmpty()) view.text = text
    }
}
