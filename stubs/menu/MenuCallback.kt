// Stand-in for appcompat's MenuBuilder.Callback.
package menu

import android.view.MenuItem

interface MenuCallback {
    fun onChatMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean

    fun onPanelOpened(menu: MenuModel?)
}
