package webcache

import android.webkit.WebView

/** The in-app web view kept between loads; destroy frees it. */
object WebViewHolder {
    @Volatile var webView: WebView? = null

    @JvmStatic
    fun destroy() {
        webView?.destroy()
        webView = null
    }
}
