// Stand-in for the webview plugin's WebChromeClient proxy.
package webview

import android.webkit.WebChromeClient

class ChromeClientProxy(@JvmField val api: ClientApiBinding) : WebChromeClient()
