// Stand-in for an outside view matcher.
package matcher

import android.view.View

interface ViewMatcher {
    fun matches(view: View): Boolean
}
