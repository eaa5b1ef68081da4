package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

class InAppConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        /** Keeps the in-app's content clear of the system bars; the insets go on to the children. */
        @JvmStatic
        fun applySystemBarInsets(layout: InAppConstraintLayout, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(519)
            layout.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return insets
        }
    }
}
