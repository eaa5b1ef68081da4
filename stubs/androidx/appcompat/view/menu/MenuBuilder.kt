// Stand-in for appcompat's MenuBuilder: closed, the items performed in it, the root it belongs to; its Callback is told of item selection and mode changes.
package androidx.appcompat.view.menu

import android.view.MenuItem

open class MenuBuilder {
    @JvmField var open = true
    @JvmField val performed = ArrayList<MenuItemImpl>()

    open fun getRootMenu(): MenuBuilder = this

    fun close(closeAllMenus: Boolean) {
        open = false
    }

    fun close() = close(true)

    fun performItemAction(item: MenuItemImpl) = performed.add(item)

    interface Callback {
        fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean

        fun onMenuModeChange(menu: MenuBuilder?)
    }
}
