// Stand-in for data binding's TextViewBindingAdapter: setText sets the text only when it differs.
package androidx.databinding.adapters

import android.widget.TextView

object TextViewBindingAdapter {
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        if (view.text.toString() != text.orEmpty()) view.text = text
    }
}
