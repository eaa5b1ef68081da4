package app.ui.listener

/**
 * Handles the clicks of a binding's views, told apart by the number each listener was built with.
 */
interface ClickCallback {
    fun handleListener(flag: Int)
}
