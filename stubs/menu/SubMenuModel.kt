// Stand-in for appcompat's SubMenuBuilder: a submenu, its parent menu and the item that opens it.
package menu

import android.view.MenuItem

interface SubMenuModel : MenuModel {
    val parentMenu: MenuModel
    val item: MenuItem
}
