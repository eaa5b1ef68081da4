package app.webview

import android.graphics.Insets
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.core3.MessageChannel
import app.errors.FlutterError
import app.tasks.MultiTask
import app.tasks.PendingTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pigeon.PigeonRegistrar
import webview.ApiBinding
import webview.ClientProxy

@RunWith(RobolectricTestRunner::class)
class WebViewMessageHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun newInstanceRepliesReachTheCallerAndHostHandlersAnswerResultsOrErrors() {
        val results = ArrayList<Result<*>>()
        val callback = { result: Any? -> results += result as Result<*> }
        WebViewMessageHandler(21, callback).onMessage(listOf(null))
        WebViewMessageHandler(26, callback).onMessage(listOf("bad", "Bad instance", null))
        WebViewMessageHandler(27, callback).onMessage(null)
        assertTrue(results[0].isSuccess)
        assertEquals("bad" to "Bad instance", (results[1].exceptionOrNull() as FlutterError).let { it.code to it.errorMessage })
        assertEquals("channel-error", (results[2].exceptionOrNull() as FlutterError).code)

        val replies = ArrayList<Any?>()
        var hidden = 0
        WebViewMessageHandler(0).handleMessage(listOf(WebChromeClient.CustomViewCallback { hidden++ }), { replies += it })
        WebViewMessageHandler(0).handleMessage(listOf(WebChromeClient.CustomViewCallback { throw FlutterError("gone", "View gone", null) }), { replies += it })
        WebViewMessageHandler(0).handleMessage(listOf(WebChromeClient.CustomViewCallback { error("broken") }), { replies += it })
        assertEquals(1, hidden)
        assertEquals(listOf(listOf(null), listOf("gone", "View gone", null)), replies.take(2))
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: broken"), (replies[2] as List<*>).take(2))
        assertTrue(((replies[2] as List<*>)[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"))
    }

    @Test
    fun insetsBecomeMargins() {
        val view = View(context).apply { layoutParams = ViewGroup.MarginLayoutParams(10, 10) }
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 8, 48)).build()
        assertSame(ViewInsets.CONSUMED, WebViewMessageHandler(0).onApplyWindowInsets(view, ViewInsets(insets)))
        val margins = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(0, 24, 8, 48), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
    }

    @Test
    fun clientCallsAreSentOnTheirPigeonChannels() {
        val registrar = PigeonRegistrar()
        val sent = HashMap<String, List<*>>()
        for (name in listOf("requestLoading", "onReceivedLoginRequest")) {
            val channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$name"
            MessageChannel(registrar.messenger, channel, registrar.getCodec(), null).setHandler { message, reply ->
                sent[name] = message as List<*>
                reply.send(listOf(null))
            }
        }
        val client = ClientProxy(ApiBinding(registrar))
        val webView = WebView(context)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.com/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        MultiTask(client, webView, request, 6).run()
        PendingTask(client, webView, "realm", "account", "args").run()
        assertEquals(listOf(client, webView, request), sent["requestLoading"])
        assertEquals(listOf(client, webView, "realm", "account", "args"), sent["onReceivedLoginRequest"])
    }
}
