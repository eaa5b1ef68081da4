// Stand-in for the webview plugin's WebViewClient proxy: the WebView's loading, client-certificate, login and HTTP-auth requests go to Dart on the main thread.
package io.flutter.plugins.webviewflutter

import android.os.Handler
import android.os.Looper
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tasks.MultiTask
import app.tasks.PendingTask

class ClientProxy(@JvmField val api: ApiBinding) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        post(MultiTask(this, view, request, 6))
        // Always false here, unlike the plugin, whose client returns a value Dart can set.
        return false
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) = post(MultiTask(this, view, request, 5))

    override fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String) =
        post(PendingTask(this, view, realm, account.orEmpty(), args))

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) =
        post(PendingTask(this, view, handler, host, realm))

    private fun post(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
