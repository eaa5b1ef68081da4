// Stand-in for androidx.core's OnApplyWindowInsetsListener, as the webview plugin names it.
package app.messaging

import android.view.View
import app.webview.ViewInsets

interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: ViewInsets): ViewInsets
}
