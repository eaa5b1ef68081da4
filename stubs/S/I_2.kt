// Stand-in for androidx's ViewCompat under its obfuscated name: l sets a view's window insets listener.
package S

import android.view.View

object I_2 {
    @JvmStatic
    fun l(view: View, listener: View.OnApplyWindowInsetsListener?) = view.setOnApplyWindowInsetsListener(listener)
}
