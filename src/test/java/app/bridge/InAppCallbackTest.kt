/*
 * Checks callbacks around in-app messages under Robolectric. An insets listener pads the in-app
 * layout, a dismissal stores its time, a failed HTML load drops the shared web view, and a loaded
 * response goes into the in-app web view and starts its close timer.
 */
package app.bridge

import android.content.Context
import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import androidx.core.view.WindowInsetsCompat
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import com.android.volley.VolleyError
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import html.HtmlLoader
import inapp.InAppWebController
import java.lang.ref.WeakReference
import inapp.InAppController
import inapp.InAppRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.TaskAdapter
import presentation.InAppViewHolder
import webcache.WebViewHolder

@RunWith(RobolectricTestRunner::class)
class InAppCallbackTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun insetsPadTheInAppDismissalSavesItsTimeAndAFailedHtmlLoadDestroysTheWebView() {
        val layout = InAppConstraintLayout(context)
        val platform = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        val insets = WindowInsetsCompat.toWindowInsetsCompat(platform)
        // The listener returns the same insets it received and copies the system-bar insets 1, 2,
        // 3, 4 into left, top, right and bottom padding.
        assertSame(insets, DispatchCallback(0, layout).onApplyWindowInsets(View(context), insets))
        assertEquals(listOf(1, 2, 3, 4), listOf(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom))

        val repository = InAppRepository(context.getSharedPreferences("inapp", Context.MODE_PRIVATE))
        // The stored dismiss time has to fall between the clock readings taken before and after
        // onDismiss, which shows it is recorded during the call.
        val before = System.currentTimeMillis()
        DispatchCallback(0, InAppViewHolder(InAppController(repository))).onDismiss()
        assertTrue(repository.getLastInappDismissTime().ms in before..System.currentTimeMillis())

        WebViewHolder.webView = WebView(context)
        // An error response, here a timeout, sets WebViewHolder.webView to null.
        DispatchCallback(HtmlLoader(), WebViewHolder).onErrorResponse(VolleyError("timeout"))
        assertNull(WebViewHolder.webView)

        // loaded HTML goes into the in-app's web view, whose timer then closes it
        val webView = WebView(context)
        InAppWebController.webViewRef = WeakReference(webView)
        val inApp = InAppWebController()
        // TaskAdapter kind 3 passes the response body to the controller. The controller loads it
        // as data with a base URL into the weakly held web view and sets closeTimer; close()
        // clears the timer again.
        TaskAdapter(3, Layer.WebViewLayer("https://example.test/"), inApp).onResponse("<p>Hi</p>")
        assertEquals("<p>Hi</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        assertNotNull(inApp.closeTimer)
        inApp.close()
        assertNull(inApp.closeTimer)
    }
}
