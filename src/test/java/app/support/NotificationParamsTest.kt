/*
 * Checks NotificationParams in two roles. It reads push notification fields from a Bundle, and
 * when it is built over some other receiver it forwards calls to that receiver: measurement
 * logging, deep links, menu hovers and mode changes, toolbar logos, Volley delivery, location
 * availability and plugin answers. Each check reads the receiver's recorded state afterwards,
 * idling the main looper or polling where the work leaves the test thread.
 */
package app.support

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManagerMenuProvider
import io.flutter.plugin.common.MethodChannel
import app.executor.PendingTask
import app.measurement.ConfigKeys
import app.measurement.EventLogger
import app.measurement.LoggingHolder
import app.measurement.MeasurementHub
import app.measurement.MeasurementService
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import app.tasks.TaskCallback
import app.widget.ListenerRegistry
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.material.appbar.MaterialToolbar
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationParamsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pushParamsAreReadFromTheirBundle() {
        // The keys mix the gcm.n. and gcm.notification. forms; the body is stored under the long
        // form and is expected to be found as gcm.n.body.
        val bundle = Bundle().apply {
            putString("gcm.n.title", "Hi")
            putString("gcm.notification.body", "Text")
            putString("gcm.n.e", "1")
            putString("gcm.n.sticky", "TRUE")
            putString("gcm.n.count", "many")
            putString("gcm.n.event_time", "1700")
            putString("gcm.n.vibrate_timings", "[100, 200]")
            putString("gcm.n.light_settings", "[\"#ff0000\", 1, 2]")
            putString("from", "sender")
            putString("google.c.a.c_id", "7")
        }
        val params = NotificationParams(bundle)
        assertEquals(listOf("Hi", "Text"), listOf(params.getNotificationString("gcm.n.title"), params.getNotificationString("gcm.n.body")))
        // The flag comes from gcm.n.e set to 1, and getBoolean is expected to accept the
        // upper-case TRUE.
        assertTrue(NotificationParams.hasNotificationFlag(bundle) && params.getBoolean("gcm.n.sticky"))
        // Text that is not a number, such as many, gives null rather than an exception, while 1700
        // parses to 1700L.
        assertEquals(listOf(null, 1700L), listOf(params.getInteger("gcm.n.count"), params.getEventTime()))
        assertArrayEquals(longArrayOf(100, 200), params.getVibrateTimings())
        assertArrayEquals(intArrayOf(0xffff0000.toInt(), 1, 2), params.getLightSettings())
        // With no localization keys in the bundle, the plain title is expected back.
        assertEquals("Hi", params.getLocalizedString(context.resources, context.packageName, "gcm.n.title"))
        // Every gcm.n. and gcm.notification. key is expected to be dropped, which leaves only the
        // other two keys.
        assertEquals(setOf("from", "google.c.a.c_id"), params.filterBundle().keySet())
        assertEquals("title", NotificationParams.stripNotificationPrefix("gcm.n.title"))
    }

    @Test
    fun measurementEventsAreLoggedOnTheirChannelsAndDeepLinksKeptOnTheWorker() {
        val hub = MeasurementHub(mapOf(ConfigKeys.deepLinkRetention to 3_000L))
        val logging = NotificationParams(0, LoggingHolder(hub))
        // In the expected lines, a first argument of 1 is written as 3 and 3 as 4, the failure
        // flag gives 6 and the slow flag keeps 5. The message and its arguments are joined with
        // commas, except in the last call, whose four arguments are left out.
        logging.logEvent(1, "debug", listOf("a"), false, false)
        logging.logEvent(2, "failed", listOf("a", "b"), true, false)
        logging.logEvent(5, "slow", listOf("a", "b", "c"), false, true)
        logging.logEvent(3, "info", listOf(1, 2, 3, 4), false, false)
        assertEquals(listOf("3 debug, a", "6 failed, a, b", "5 slow, a, b, c", "4 info"), hub.lines)

        val logger = EventLogger()
        // With an EventLogger, an empty app id is logged under auto as _err, while a non-empty one
        // is expected to throw.
        NotificationParams(23, logger).logEventInternal("", null, null)
        assertEquals(listOf("auto _err null"), logger.events)
        assertThrows(IllegalStateException::class.java) { NotificationParams(23, logger).logEventInternal("app", null, null) }
        val service = MeasurementService(hub)
        // Through MeasurementService, a known app id reaches the service's logger, and an empty
        // one only adds a line starting with 6 to the hub.
        NotificationParams(0, service).logEventInternal("app-1", "open", null)
        NotificationParams(0, service).logEventInternal("", "lost", null)
        assertEquals("6 AppId not known when logging event, lost", hub.lines.last())

        val links = NotificationParams(0, hub)
        // Called off the hub's worker thread, recording a deep link is expected to throw.
        assertThrows(IllegalStateException::class.java) { links.recordDeepLink(Bundle(), "") }
        hub.worker.runOnWorker { links.recordDeepLink(Bundle().apply { putString("utm", "push") }, "") }
        hub.worker.runOnWorker { }
        // Both results are produced off the test thread, so the test polls every 5 ms until both
        // are present.
        while (service.logger.events.isEmpty() || hub.prefs.deepLinkUri.get() == null) Thread.sleep(5)
        assertEquals(listOf("app-1 open null"), service.logger.events)
        assertEquals("auto?utm=push", hub.prefs.deepLinkUri.get())
        // Right after recording, a session start exists but no update is due; moving the stored
        // timestamp back to 1 makes one due.
        assertTrue(links.hasSessionStart() && !links.shouldUpdateSession())
        hub.prefs.deepLinkTimestamp.set(1)
        assertTrue(links.shouldUpdateSession())
    }

    @Test
    fun menusToolbarsVolleyDeliveryAndPluginAnswers() {
        val popup = CascadingMenuPopup()
        val (hovered, next) = MenuBuilder() to MenuBuilder()
        popup.mShowingMenus += listOf(CascadingMenuInfo(hovered), CascadingMenuInfo(next))
        val entry = MenuItemImpl()
        // The hovers are checked only after the looper runs for 200 ms. By then only the last
        // hover, over the first menu, has performed its item, and the second menu is not open.
        NotificationParams(0, popup).onItemHoverEnter(next, MenuItemImpl())
        NotificationParams(0, popup).onItemHoverEnter(MenuBuilder(), MenuItemImpl())
        NotificationParams(0, popup).onItemHoverEnter(hovered, entry)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(false to listOf(entry), next.open to hovered.performed)

        val host = FragmentActivity().supportFragmentManager
        val collapsed = ArrayList<MenuBuilder?>()
        val toolbar = Toolbar(context).apply {
            mMenuHostHelper.mMenuProviders += FragmentManagerMenuProvider(host)
            mMenuBuilderCallback = object : MenuBuilder.Callback {
                override fun onMenuModeChange(menu: MenuBuilder?) { collapsed += menu }
                override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem) = false
            }
        }
        // The first mode change comes before the menu view has a presenter and the second after
        // it. The callback sees both menus, while the fragment host's count of closed menus is
        // expected to rise only once.
        NotificationParams(0, toolbar).onMenuModeChange(hovered)
        toolbar.mMenuView.mPresenter = ActionMenuPresenter(true)
        NotificationParams(0, toolbar).onMenuModeChange(next)
        assertEquals(1 to listOf(hovered, next), host.menusClosed to collapsed)
        val logo = ColorDrawable(0xff2196f3.toInt())
        val appBar = MaterialToolbar(context)
        // onSuccess is expected to set the drawable as the toolbar's logo.
        NotificationParams(0, appBar).onSuccess(logo)
        assertSame(logo, appBar.logo)

        val delivered = ArrayList<Any?>()
        val request = Request<Any?> { delivered += it }
        var after = false
        // The post-response marker and the delivered flag are set at once, while the listener call
        // waits for the looper. After idling, the success reaches the listener and the error does
        // not. Each delivery adds done, the error adds error just before it, and the given
        // Runnable runs.
        NotificationParams(Handler(Looper.getMainLooper())).deliverResponse(request, Response.success("body", null), Runnable { after = true })
        assertEquals(true to listOf("post-response"), request.delivered to request.markers)
        NotificationParams(Handler(Looper.getMainLooper())).deliverResponse(request, Response.error<Any?>(VolleyError("timeout")), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("body"), delivered)
        assertEquals(listOf("post-response", "post-response", "done", "error", "done"), request.markers)
        assertTrue(after)

        var available: Boolean? = null
        NotificationParams(0, LocationAvailability(true)).notifyListener(object : LocationCallback() {
            override fun onLocationAvailability(availability: LocationAvailability) { available = availability.isLocationAvailable }
        })
        val answers = ArrayList<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers += result }
            override fun error(code: String, message: String?, details: Any?) { answers += code }
        }
        // complete(true) answers success with true, and fail answers with the error code
        // permissionRequestInProgress.
        NotificationParams(0, result).complete(true)
        NotificationParams(0, result).fail()
        var completed = false
        // onSuccess is expected to run the callback of the given PendingTask.
        NotificationParams(ListenerRegistry(), PendingTask().apply { callback = TaskCallback { completed = true } }).onSuccess(null)
        assertEquals(listOf(true, "permissionRequestInProgress"), answers)
        assertTrue(available!! && completed)
    }
}
