// Stand-in for appcompat's ActionMenuPresenter: its menu and the callback told of its menus.
package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

class ActionMenuPresenter(@JvmField val mMenu: MenuBuilder?, @JvmField val mCallback: MenuPresenter.Callback?)
