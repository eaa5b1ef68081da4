// Stand-in for appcompat's MenuItemImpl: whether it is enabled.
package androidx.appcompat.view.menu

class MenuItemImpl(@JvmField val isEnabled: Boolean = true)
