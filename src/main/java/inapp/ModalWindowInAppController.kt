package inapp

import inappview.InAppViewController
import inappview.InAppWrapper

/**
 * An in-app shown as a modal window: dismissing it closes its view.
 */
class ModalWindowInAppController(
    val wrapper: InAppWrapper,
    val callback: InAppCallback,
    private val view: InAppViewController
) {
    fun dismiss() = view.close()
}
