// Stand-in for appcompat's menu presenter callback.
package app.menu

import android.view.MenuItem

interface MenuCallback {
    fun collapseActionMenus(menu: MenuModel)

    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean
}
