// Stand-in for appcompat's cascading popup entry: its menu.
package app.menu

class CascadingMenuInfo(@JvmField val menu: MenuModel)
