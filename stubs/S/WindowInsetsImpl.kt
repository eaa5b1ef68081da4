// Stand-in for androidx.core's insets implementation: the platform insets of a type mask.
package S

import android.view.WindowInsets

class WindowInsetsImpl(@JvmField val platform: WindowInsets?) {
    fun f(typeMask: Int): InsetsValue {
        val insets = platform?.getInsets(typeMask) ?: return InsetsValue(0, 0, 0, 0)
        return InsetsValue(insets.left, insets.top, insets.right, insets.bottom)
    }
}
