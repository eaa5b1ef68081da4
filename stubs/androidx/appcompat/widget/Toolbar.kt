// Stand-in for appcompat's Toolbar: its menu view (with the overflow presenter), menu host helper (with its providers) and menu builder callback.
package androidx.appcompat.widget

import android.content.Context
import androidx.fragment.app.FragmentManagerMenuProvider
import androidx.appcompat.view.menu.MenuBuilder
import java.util.concurrent.CopyOnWriteArrayList

open class Toolbar(context: Context) : android.widget.Toolbar(context) {
    @JvmField val mMenuView = MenuView()
    @JvmField val mMenuHostHelper = MenuHost()
    @JvmField var mMenuBuilderCallback: MenuBuilder.Callback? = null

    class MenuView {
        @JvmField var mPresenter: Presenter? = null
    }

    class Presenter(@JvmField var showing: Boolean) {
        fun isOverflowMenuShowing() = showing
    }

    class MenuHost {
        @JvmField val mMenuProviders = CopyOnWriteArrayList<FragmentManagerMenuProvider>()
    }
}
