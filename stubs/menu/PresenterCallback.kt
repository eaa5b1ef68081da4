// Stand-in for appcompat's MenuPresenter.Callback.
package menu

interface PresenterCallback {
    fun onMenuClosed(menu: MenuModel?, oldShowDialog: Boolean)

    fun shouldCloseMenu(menu: MenuModel?): Boolean
}
