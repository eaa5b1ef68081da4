// Stand-in for appcompat's ActionMenuView: its presenter.
package androidx.appcompat.widget

class ActionMenuView {
    @JvmField var mPresenter: ActionMenuPresenter? = null
}
