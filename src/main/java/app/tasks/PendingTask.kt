/*
 * Holds five slots plus a kind and, when run, casts them for one deferred action: sending a
 * WebView login or HTTP auth request to Dart over a Pigeon channel, reporting a resource upload
 * through `ResourceLoader`, or logging through PLog. The typed constructors set `kind` themselves
 * and scatter their arguments over different slots, so one slot holds different types per kind.
 * `second` and `third` are typed as String in every case.
 */
package app.tasks


import app.webview.WebViewMessageHandler
import io.flutter.plugins.webviewflutter.ClientProxy
import app.mapper.ResponseMapper

import android.webkit.HttpAuthHandler
import android.webkit.WebView

import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.models.LogLevel

import io.flutter.plugin.common.BasicMessageChannel

import app.resource.ResourceLoader
import app.network.ProgressRequestBody

// Runs one of several deferred actions, chosen by [kind].
class PendingTask : Runnable {
    /**
     * Its type depends on `kind`: `ResourceLoader` for 2, `ClientProxy` for 3, `WebView` for 4,
     * and `LogLevel` for the log constructor.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: String
    @JvmField
    val third: String
    /**
     * Holds the request body for 2, the `WebView` for 3, the `HttpAuthHandler` for 4, or the error
     * to log.
     */
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?
    @JvmField
    val kind: Int

    /**
     * Keeps the arguments in slot order, which is the order branch 2 passes them to `report`.
     */
    constructor(loader: ResourceLoader, method: String, url: String, body: ProgressRequestBody, name: String) {
        this.kind = 2
        this.first = loader
        this.second = method
        this.third = url
        this.fourth = body
        this.fifth = name
    }

    /**
     * Kind 4 has no branch of its own, so `run` handles it in else, which reads the client from
     * `fifth` and the `WebView` from `first`.
     */
    constructor(client: ClientProxy, webView: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        this.kind = 4
        this.fifth = client
        this.first = webView
        this.fourth = handler
        this.second = host
        this.third = realm
    }

    /**
     * Places the client in `first`, the `WebView` in `fourth`, and `realm`, `account` and `args`
     * in `second`, `third` and `fifth`.
     */
    constructor(client: ClientProxy, webView: WebView, realm: String, account: String, args: String) {
        this.kind = 3
        this.first = client
        this.fourth = webView
        this.second = realm
        this.third = account
        this.fifth = args
    }

    /**
     * kind comes from the caller here. Only 0 and 1 (PLog.logThis) treat the slots as log data;
     * any other value reaches the else branch, which casts fifth to ClientProxy.
     */
    constructor(tag: String, origin: String, text: String, level: LogLevel, error: Throwable, kind: Int) {
        this.kind = kind
        this.second = tag
        this.third = origin
        this.fifth = text
        this.first = level
        this.fourth = error
    }

    override fun run() {
        when (kind) {
            // Sends `[client, webView, realm, account, args]`. The slot layout differs from this
            // list order, so the constructor and this branch must change together.
            3 -> {
                val client = first as ClientProxy
                val webView = fourth as WebView
                val args = fifth as String
                val values = arrayOfNulls<Any>(5)
                val api = client.api
                values[0] = client
                values[1] = webView
                val callback = ResponseMapper(5)
                values[2] = second
                val registrar = api.pigeonRegistrar
                val channel = BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest",
                        registrar.getCodec(),
                        null
                )
                values[3] = third
                values[4] = args
                channel.send(
                        listOf(*values),
                        WebViewMessageHandler(8, callback)
                )
            }
            // Branches 0 and 1 differ only in the error cast. Branch 0 accepts any Throwable,
            // while branch 1 needs an Exception, so an Error passed with kind 1 throws
            // `ClassCastException`.
            0 -> {
                PLog.logThis(
                        second, third, fifth as String, first as LogLevel, fourth as Throwable
                )
            }
            2 -> {
                ResourceLoader.report(
                        first as ResourceLoader,
                        second,
                        third,
                        fourth as ProgressRequestBody,
                        fifth as String
                )
            }
            1 -> {
                PLog.logThis(
                        second,
                        third,
                        fifth as String,
                        first as LogLevel,
                        fourth as Exception
                )
            }
            else -> {
                // Sends `[client, webView, handler, host, realm]` on the
                // `onReceivedHttpAuthRequest` channel with handler code 15.
                val client = fifth as ClientProxy
                val webView = first as WebView
                val handler = fourth as HttpAuthHandler
                val api = client.api
                val callback = ResponseMapper(5)
                val registrar = api.pigeonRegistrar
                BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest",
                        registrar.getCodec(),
                        null
                ).send(
                        listOf(client, webView, handler, second, third),
                        WebViewMessageHandler(15, callback)
                )
            }
        }
    }
}
