package callbacks

import android.view.View
import android.view.WindowInsets
import androidx.activity.result.ActivityResultCallback

/**
 * 7: the result of the notification permission, which needs nothing more. 8: keeps the view clear of
 * the system bars.
 */
class SystemCallbacks(private val kind: Int) : ActivityResultCallback, View.OnApplyWindowInsetsListener {
    override fun onActivityResult(any: Any?) {}

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(
            insets.systemWindowInsetLeft,
            insets.systemWindowInsetTop,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
        return insets
    }
}
