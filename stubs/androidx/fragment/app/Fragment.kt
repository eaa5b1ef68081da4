// Stand-in for androidx's Fragment: its view (G_3).
package androidx.fragment.app

import android.view.View

open class Fragment {
    @JvmField var G_3: View? = null
}
