// Stand-in for two obfuscated helpers under one name: the merged null checks (K: requireNonNull with the
// parameter's name) and Material's MaterialColors (t gives the colour a theme attribute names).
package Y9

import android.util.TypedValue
import android.view.View

object F_2 {
    @JvmStatic
    fun K(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    @JvmStatic
    fun t(view: View, attr: Int): Int {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
