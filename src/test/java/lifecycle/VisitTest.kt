package lifecycle

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.K_2
import androidx.lifecycle.Lifecycle
import app.dispatch.DispatchingLambda
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import cloud.galvenor.mobile_sdk.models.Configuration
import com.android.volley.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import di.DependencyContainer
import events.Dispatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
    private val settings get() = DependencyContainer.appModule.settings

    @Before
    fun components() = Core.initComponents(RuntimeEnvironment.getApplication())

    @Test
    fun visitsAreCounted() {
        VisitCounter().trackVisit()
        assertEquals(1, VisitPreferences.getVisitCount())
        VisitCounter().trackVisit()
        assertEquals(2, VisitPreferences.getVisitCount())
        settings.edit().putInt("key_user_visit_count", 0).commit()
        VisitPreferences.setFirstLaunch(false)
        VisitCounter().trackVisit()
        assertEquals(2, VisitPreferences.getVisitCount())
    }

    @Test
    fun openSourceOfAnIntent() {
        assertEquals("link", DispatchingLambda(8, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test"))).invoke())
        assertEquals("push", DispatchingLambda(8, Intent().putExtra("isOpenedFromPush", true)).invoke())
        assertEquals("direct", DispatchingLambda(8, Intent()).invoke())
        assertEquals("direct", DispatchingLambda(8, null).invoke())
    }

    @Test
    fun startupSetsTheDebugSwitchCountsTheVisitAndKeepsVersionAndUpdateTime() {
        settings.edit().putBoolean("key_network_debug", true).commit()
        runBlocking { (DispatchingLambda(20, StartupComponent()).invoke() as Job).join() }
        assertTrue(o_2.a)
        assertEquals(1, VisitPreferences.getVisitCount())
        assertEquals(3, settings.getInt("key_sdk_version_code", 0))
        assertTrue(settings.getLong("key_last_info_update_time", 0) > 0)
    }

    @Test
    fun returningToTheForegroundTracksAVisitFromTheIntent() {
        runBlocking(Dispatchers.IO) { DispatchingLambda(7, Configuration("endpoint", null)).invoke() }
        val manager = LifecycleManager(null, null, true)
        manager.onActivityCreated(Robolectric.buildActivity(android.app.Activity::class.java, Intent().putExtra("isOpenedFromPush", true)).get(), null)
        K_2.i.f.a(manager)
        K_2.i.f.handleLifecycleEvent(Lifecycle.Event.ON_START)
        K_2.i.f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        K_2.i.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        K_2.i.f.handleLifecycleEvent(Lifecycle.Event.ON_START)
        K_2.i.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        K_2.i.f.c(manager)
        val visits = runBlocking(Dispatchers.IO) { Dispatch.submit {}.get(); EventStore.galvenorDb.y().all() }
        assertEquals(2, visits.size)
        assertTrue(visits.all { it.body.contains("\"source\":\"push\"") })
    }
}
