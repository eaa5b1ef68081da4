/*
 * Exercises the webview plugin's pigeon registrar and WebViewMessageHandler. After setUp the
 * registrar talks on BasicMessageChannels named by a fixed prefix plus API and method, using its
 * own codec. The tests put Dart-side handlers on those channels to record what the host sends and
 * to answer it. One test covers instance announcements, the reply shapes for success, FlutterError
 * and other exceptions, and the logging of refused or unheard announcements. Another checks that
 * client callbacks reach their channels, and a third turns window insets into margins.
 */
package app.webview

import android.graphics.Insets
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowInsetsCompat
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.FlutterError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiRegistrar

@RunWith(RobolectricTestRunner::class)
class WebViewMessageHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun newInstancesAreAnnouncedAndHostCallsAnswerResultsOrErrors() {
        // setUp has to run before any channel is used here.
        val registrar = AndroidWebkitLibraryPigeonProxyApiRegistrar().apply { setUp() }
        val prefix = "dev.flutter.pigeon.webview_flutter_android."
        fun channel(name: String) = BasicMessageChannel(registrar.binaryMessenger, prefix + name, registrar.getCodec(), null)
        val announced = ArrayList<Any?>()
        // Each callback sent to Dart is first announced here; replying listOf(null) accepts it.
        channel("CustomViewCallback.pigeon_newInstance").setMessageHandler { message, reply -> announced += message; reply.reply(listOf(null)) }
        // Replying with a code, message and details list refuses every ConsoleMessage
        // announcement.
        channel("ConsoleMessage.pigeon_newInstance").setMessageHandler { _, reply -> reply.reply(listOf("bad", "Bad instance", null)) }

        // Dart calls back on the instances it was sent
        fun hide(callback: WebChromeClient.CustomViewCallback): List<*> {
            var answer: Any? = null
            // The reply is read right after send, so it has already arrived by the time send
            // returns.
            channel("CustomViewCallback.onCustomViewHidden").send(listOf(callback)) { answer = it }
            return answer as List<*>
        }
        var hidden = 0
        assertEquals(listOf(null), hide { hidden++ })
        // A FlutterError thrown by the host callback comes back as its code, message and details.
        assertEquals(listOf("gone", "View gone", null), hide { throw FlutterError("gone", "View gone", null) })
        val broken = hide { error("broken") }
        assertEquals(1, hidden)
        // Each of the three lambdas is a new instance, so each is announced once.
        assertEquals(3, announced.size)
        // Any other exception replies with its simple class name, its toString and a text starting
        // with "Cause: null, Stacktrace:".
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: broken"), broken.take(2))
        assertTrue((broken[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"))

        // an announcement Dart refuses, or that no one hears, is logged
        registrar.getCodec().encodeMessage(listOf(ConsoleMessage("m", "src", 1, ConsoleMessage.MessageLevel.LOG), CookieManager.getInstance()))
        val failures = ShadowLog.getLogsForTag("PigeonRegistrar").map { it.throwable as FlutterError }
        assertEquals(listOf("bad", "channel-error"), failures.map { it.code })
        assertEquals("Bad instance", failures[0].message)
    }

    @Test
    fun insetsBecomeMargins() {
        val view = View(context).apply { layoutParams = ViewGroup.MarginLayoutParams(10, 10) }
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 8, 48)).build()
        // The handler consumes the insets it applies.
        assertSame(WindowInsetsCompat.CONSUMED, WebViewMessageHandler(0).onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets)))
        val margins = view.layoutParams as ViewGroup.MarginLayoutParams
        // The status bar's top 24 and the navigation bar's right 8 and bottom 48 combine into the
        // margins 0, 24, 8, 48.
        assertEquals(listOf(0, 24, 8, 48), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
    }

    @Test
    fun clientCallsAreSentOnTheirPigeonChannels() {
        val registrar = AndroidWebkitLibraryPigeonProxyApiRegistrar().apply { setUp() }
        val sent = HashMap<String, List<*>>()
        fun channel(name: String) = BasicMessageChannel(registrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$name", registrar.getCodec(), null)
        for (name in listOf("requestLoading", "onReceivedLoginRequest")) {
            channel(name).setMessageHandler { message, reply ->
                sent[name] = message as List<*>
                reply.reply(listOf(null))
            }
        }
        var answer: Any? = null
        // Dart's constructor call with identifier 7 creates a WebViewClient that the instance
        // manager holds under 7.
        channel("pigeon_defaultConstructor").send(listOf(7L)) { answer = it }
        assertEquals(listOf(null), answer)
        val client = registrar.instanceManager.getInstance(7L) as WebViewClient
        val webView = WebView(context)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.com/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client returns false here while passing the request on to Dart as requestLoading.
        assertFalse(client.shouldOverrideUrlLoading(webView, request))
        client.onReceivedLoginRequest(webView, "realm", "account", "args")
        // The sends are posted, so the looper is idled before the recorded messages are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Each message lists the client instance first, then the callback's own arguments.
        assertEquals(listOf(client, webView, request), sent["requestLoading"])
        assertEquals(listOf(client, webView, "realm", "account", "args"), sent["onReceivedLoginRequest"])
    }
}
