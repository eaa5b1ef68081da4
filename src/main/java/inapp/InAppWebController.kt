package inapp

import android.webkit.WebView
import java.lang.ref.WeakReference
import java.util.Timer

/** The web in-app being shown: its web view, and the timer that closes it. */
class InAppWebController {
    @Volatile var closeTimer: Timer? = null

    /** Stops the timer and clears the web view. */
    fun close() {
        closeTimer?.cancel()
        closeTimer = null
        webViewRef.get()?.let { view -> view.post { view.loadUrl("about:blank") } }
    }

    companion object {
        @JvmField var webViewRef = WeakReference<WebView>(null)
    }
}
