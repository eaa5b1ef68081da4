// Stand-in for the webview plugin's WebViewClient proxy.
package webview

import android.webkit.WebViewClient

class ClientProxy(@JvmField val api: ApiBinding) : WebViewClient()
