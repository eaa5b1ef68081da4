// Stand-in for Material's MaterialColors under its obfuscated name: t gives the colour a theme attribute names.
package Y9

import android.util.TypedValue
import android.view.View

object F_2 {
    @JvmStatic
    fun t(view: View, attr: Int): Int {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
