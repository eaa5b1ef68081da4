// Stand-in for appcompat's MenuPresenter.Callback.
package androidx.appcompat.view.menu

/**
 * Appcompat's MenuPresenter declares many methods; this stub declares none.
 */
interface MenuPresenter {
    interface Callback {
        fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean)

        fun onOpenSubMenu(subMenu: MenuBuilder?): Boolean
    }
}
