// Stand-in for appcompat's ActionMenuPresenter: its menu, the callback told of its menus, and whether its overflow menu shows.
package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

class ActionMenuPresenter(@JvmField val mMenu: MenuBuilder?, @JvmField val mCallback: MenuPresenter.Callback?) {
    @JvmField var showing = false

    constructor(showing: Boolean) : this(null, null) {
        this.showing = showing
    }

    fun isOverflowMenuShowing() = showing
}
