// Stand-in for appcompat's listener of hovered menu items.
package app.widget

import android.view.MenuItem
import app.menu.MenuEntry
import app.menu.MenuModel

interface MenuHoverListener {
    fun dispatchDelayed(menu: MenuModel, item: MenuEntry)

    fun onItemHoverExit(menu: MenuModel, item: MenuItem)
}
