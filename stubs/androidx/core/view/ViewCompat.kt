// Stand-in for androidx's ViewCompat: setOnApplyWindowInsetsListener sets a view's window insets listener; performReceiveContent gives back what the view did not take.
package androidx.core.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

object ViewCompat {
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener?) = view.setOnApplyWindowInsetsListener(listener)

    @JvmStatic
    fun performReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        if (view is AppCompatEditText) view.onReceiveContent(payload) else payload
}
