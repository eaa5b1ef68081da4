// Stand-in for androidx's ViewCompat: setOnApplyWindowInsetsListener sets a view's window insets listener.
package androidx.core.view

import android.view.View

object ViewCompat {
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener?) = view.setOnApplyWindowInsetsListener(listener)
}
