// Stand-in for appcompat's Toolbar: a its menu view (t the overflow presenter), G its menu host (c its providers), O its menu callback.
package androidx.appcompat.widget

import android.content.Context
import androidx.fragment.app.J_2
import app.menu.MenuCallback
import java.util.concurrent.CopyOnWriteArrayList

open class Toolbar(context: Context) : android.widget.Toolbar(context) {
    @JvmField val a = MenuView()
    @JvmField val G = MenuHost()
    @JvmField var O: MenuCallback? = null

    class MenuView {
        @JvmField var t: Presenter? = null
    }

    class Presenter(@JvmField var showing: Boolean) {
        fun isOverflowMenuShowing() = showing
    }

    class MenuHost {
        @JvmField val c = CopyOnWriteArrayList<J_2>()
    }
}
