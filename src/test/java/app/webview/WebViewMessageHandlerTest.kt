package app.webview

import android.graphics.Insets
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import app.core3.MessageChannel
import app.errors.FlutterError
import app.sequences.MappedIterable
import app.tasks.MultiTask
import app.tasks.PendingTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        var handled = false
        WebViewMessageHandler(22).handleMessage(listOf(Handler(Looper.getMainLooper()) { handled = true; true }.obtainMessage()), { replies += it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1 to true, hidden to handled)
        assertEquals(listOf(listOf(null), listOf("gone", "View gone", null)), replies.take(2))
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: broken"), (replies[2] as List<*>).take(2))
        assertTrue(((replies[2] as List<*>)[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"))
        assertEquals(listOf(null), replies[3])
    }

    @Test
    fun insetsBecomeMarginsAndViewTreesAreWalkedInOrder() {
        val view = View(context).apply { layoutParams = ViewGroup.MarginLayoutParams(10, 10) }
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 8, 48)).build()
        assertSame(ViewInsets.CONSUMED, WebViewMessageHandler(0).onApplyWindowInsets(view, ViewInsets(insets)))
        val margins = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(0, 24, 8, 48), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))

        val leaf = View(context)
        val inner = FrameLayout(context).apply { addView(leaf) }
        val last = View(context)
        val root = FrameLayout(context).apply { addView(inner); addView(last) }
        assertEquals(listOf(inner, leaf, last), ViewTreeIterator(ChildViewIterator(root)).asSequence().toList())
        assertEquals(listOf(2, 4), MappedIterable(sequenceOf(1, 2)) { (it as Int) * 2 }.toList())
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
