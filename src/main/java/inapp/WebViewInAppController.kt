package inapp

import inappview.InAppViewController
import inappview.InAppWrapper

/**
 * An in-app shown as a web view: dismissing it closes its view.
 */
class WebViewInAppController(
    val wrapper: InAppWrapper,
    val callback: InAppCallback,
    private val view: InAppViewController
) {
    fun dismiss() = view.close()
}
