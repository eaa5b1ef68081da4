// Stand-in for appcompat's MenuBuilder: a menu that can be closed, and the root it belongs to.
package menu

interface MenuModel {
    fun rootMenu(): MenuModel

    fun close(allMenusAreClosing: Boolean)
}
