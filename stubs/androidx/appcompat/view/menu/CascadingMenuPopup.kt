// Stand-in for appcompat's CascadingMenuPopup: its submenu hover handler and the menus it shows (CascadingMenuInfo: its menu).
package androidx.appcompat.view.menu

import android.os.Handler
import android.os.Looper

class CascadingMenuPopup {
    @JvmField val mSubMenuHoverHandler = Handler(Looper.getMainLooper())
    @JvmField val mShowingMenus = ArrayList<CascadingMenuInfo>()

    class CascadingMenuInfo(@JvmField val menu: MenuBuilder)
}
