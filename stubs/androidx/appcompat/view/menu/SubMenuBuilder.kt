// Stand-in for appcompat's SubMenuBuilder: a submenu, its parent menu and the item that opens it.
package androidx.appcompat.view.menu

import android.view.MenuItem

class SubMenuBuilder(val parentMenu: MenuBuilder, val item: MenuItem) : MenuBuilder()
