package lifecycle

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.K_2
import androidx.lifecycle.Lifecycle.Event
import app.dispatch.DispatchingLambda
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import cloud.galvenor.mobile_sdk.models.Configuration
import com.android.volley.o_2
import di.DependencyContainer
import events.Dispatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.VisitPreferences
import sdk.Core
import startup.StartupComponent
import storage.EventStore

@RunWith(RobolectricTestRunner::class)
class VisitTest {
    init {
        Core.initComponents(RuntimeEnvironment.getApplication())
    }

    private val settings = DependencyContainer.appModule.settings

    @Test
    fun startupCountsVisitsSetsTheDebugSwitchAndKeepsVersionAndUpdateTime() {
        settings.edit().putBoolean("key_network_debug", true).commit()
        runBlocking { (DispatchingLambda(20, StartupComponent()).invoke() as Job).join() }
        assertTrue(o_2.a && settings.getLong("key_last_info_update_time", 0) > 0)
        assertEquals(listOf(1, 3), listOf(VisitPreferences.getVisitCount(), settings.getInt("key_sdk_version_code", 0)))
        VisitCounter().trackVisit()
        assertEquals(2, VisitPreferences.getVisitCount())
        settings.edit().putInt("key_user_visit_count", 0).commit()
        VisitCounter().trackVisit()
        assertEquals(2, VisitPreferences.getVisitCount())
    }

    @Test
    fun returningToTheForegroundTracksAVisitFromTheOpenSource() {
        assertEquals("link", DispatchingLambda(8, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test"))).invoke())
        assertEquals(listOf("direct", "direct"), listOf(DispatchingLambda(8, Intent()).invoke(), DispatchingLambda(8, null).invoke()))
        runBlocking(Dispatchers.IO) { DispatchingLambda(7, Configuration("endpoint", null)).invoke() }
        val manager = LifecycleManager(null, null, true)
        manager.onActivityCreated(Robolectric.buildActivity(Activity::class.java, Intent().putExtra("isOpenedFromPush", true)).get(), null)
        K_2.i.f.a(manager)
        listOf(Event.ON_START, Event.ON_RESUME, Event.ON_STOP, Event.ON_START, Event.ON_STOP).forEach(K_2.i.f::handleLifecycleEvent)
        K_2.i.f.c(manager)
        val visits = runBlocking(Dispatchers.IO) { Dispatch.submit {}.get(); EventStore.galvenorDb.y().all() }
        assertEquals(listOf(true, true), visits.map { "\"source\":\"push\"" in it.body })
    }
}
