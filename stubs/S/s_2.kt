// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package S

import android.view.View

interface s_2 {
    fun c(v: View, windowInsets: w0_2): w0_2
}
