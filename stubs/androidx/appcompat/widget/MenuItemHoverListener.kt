// Stand-in for appcompat's MenuItemHoverListener: told when a menu item is hovered and left.
package androidx.appcompat.widget

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

interface MenuItemHoverListener {
    fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl)

    fun onItemHoverExit(menu: MenuBuilder, item: MenuItem)
}
