// Stand-in for androidx.core's WindowInsetsCompat over the platform insets (impl).
package app.webview

import android.view.WindowInsets

class ViewInsets(@JvmField val impl: WindowInsets) {
    companion object {
        @JvmField val CONSUMED = ViewInsets(WindowInsets.CONSUMED)
    }
}
