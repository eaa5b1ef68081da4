// Stand-in for the webview plugin's WebChromeClientProxyApi: its registrar, and its WebChromeClientImpl.
package io.flutter.plugins.webviewflutter

import android.webkit.WebChromeClient

class WebChromeClientProxyApi(@JvmField val pigeonRegistrar: AndroidWebkitLibraryPigeonProxyApiRegistrar) {
    class WebChromeClientImpl(@JvmField val api: WebChromeClientProxyApi) : WebChromeClient()
}
