// Stand-in for androidx.core's ViewCompat.performReceiveContent: what the view did not take is given back.
package viewcompat

import android.view.View
import compat.AppEditText

object ViewHelper {
    @JvmStatic
    fun receiveContent(view: View, payload: ContentPayload): ContentPayload? =
        if (view is AppEditText) view.receiveContent(payload) else payload
}
