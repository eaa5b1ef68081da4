// Stand-in for appcompat's cascading menu popup: its hover handler and the menus it shows.
package app.menu

import android.os.Handler
import android.os.Looper

class CascadingPopup {
    @JvmField val hoverHandler = Handler(Looper.getMainLooper())
    @JvmField val showingMenus = ArrayList<CascadingMenuInfo>()
}
