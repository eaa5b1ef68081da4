// Stand-in for appcompat's menu: closed, and the items performed in it.
package app.menu

class MenuModel {
    @JvmField var open = true
    @JvmField val performed = ArrayList<MenuEntry>()

    fun close() {
        open = false
    }

    fun performItemAction(item: MenuEntry) = performed.add(item)
}
