// Stand-in for appcompat's Toolbar: its menu view (with the overflow presenter), menu host helper (with its providers) and menu builder callback.
package androidx.appcompat.widget

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuHostHelper

open class Toolbar(context: Context) : android.widget.Toolbar(context) {
    @JvmField val mMenuView = ActionMenuView()
    @JvmField val mMenuHostHelper = MenuHostHelper()
    @JvmField var mMenuBuilderCallback: MenuBuilder.Callback? = null
}
