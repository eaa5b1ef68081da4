// Stand-in for appcompat's menu item: whether it is enabled.
package app.menu

class MenuEntry(@JvmField val enabled: Boolean = true)
