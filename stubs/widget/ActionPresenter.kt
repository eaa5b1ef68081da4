// Stand-in for appcompat's action menu presenter: its menu and the callback told of its menus.
package widget

import menu.MenuModel
import menu.PresenterCallback

class ActionPresenter(@JvmField val menu: MenuModel?, @JvmField val callback: PresenterCallback?)
