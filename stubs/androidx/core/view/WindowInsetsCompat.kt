// Stand-in for androidx.core's WindowInsetsCompat over the platform insets.
package androidx.core.view

import android.view.WindowInsets
import androidx.core.graphics.Insets

/**
 * Needs the API 30 platform getInsets, unlike androidx.
 */
class WindowInsetsCompat private constructor(private val platform: WindowInsets) {
    fun getInsets(typeMask: Int): Insets {
        val insets = platform.getInsets(typeMask)
        return Insets(insets.left, insets.top, insets.right, insets.bottom)
    }

    companion object {
        @JvmField val CONSUMED = WindowInsetsCompat(WindowInsets.CONSUMED)

        @JvmStatic
        fun toWindowInsetsCompat(insets: WindowInsets) = WindowInsetsCompat(insets)
    }
}
