/*
 * Tests start-up and visit tracking. The init block sets components up as an app launch would,
 * then clears Core.lifecycleManager. init() calls Galvenor.init and waits for every child job of
 * Core.initScope. tearDown removes any lifecycle manager from the process lifecycle, so one
 * registered during a test does not stay registered for the next. One test checks the visit count,
 * the network debug switch and the stored version and update time; the other checks the source
 * values DispatchingLambda gives for intents and that returns to the foreground queue visits with
 * source push.
 */
package lifecycle

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.dispatch.DispatchingLambda
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import com.android.volley.VolleyLog
import di.DependencyContainer
import events.Dispatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.VisitPreferences
import sdk.Core
import storage.EventStore

@RunWith(RobolectricTestRunner::class)
class VisitTest {
    private val context = RuntimeEnvironment.getApplication()

    init {
        // as Android does when the app starts
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Core.initComponents(context)
        // Cleared so that tearDown only removes a manager set during the test.
        Core.lifecycleManager = null
    }

    private val settings = DependencyContainer.appModule.settings

    private fun init() = runBlocking {
        Galvenor.init(context, GalvenorConfiguration("http://localhost:1", "endpoint"), emptyList<Any>())
        // Waiting for every child job means the assertions read settings only after init has
        // written them.
        Core.initScope.coroutineContext.job.children.toList().joinAll()
    }

    @After
    fun tearDown() {
        Core.lifecycleManager?.let(ProcessLifecycleOwner.newInstance.registry::removeObserver)
    }

    @Test
    fun initCountsVisitsSetsTheDebugSwitchAndKeepsVersionAndUpdateTime() {
        // The debug key is stored before init, which must then turn VolleyLog.DEBUG on.
        settings.edit().putBoolean("key_network_debug", true).commit()
        init()
        assertTrue(VolleyLog.DEBUG && settings.getLong("key_last_info_update_time", 0) > 0)
        // After the first init the visit count is 1 and the stored SDK version code is expected to
        // be 3.
        assertEquals(listOf(1, 3), listOf(VisitPreferences.getVisitCount(), settings.getInt("key_sdk_version_code", 0)))
        VisitCounter().trackVisit()
        assertEquals(2, VisitPreferences.getVisitCount())
        // Overwriting key_user_visit_count with 0 must not reset the count, which stays 2 after
        // another visit.
        settings.edit().putInt("key_user_visit_count", 0).commit()
        VisitCounter().trackVisit()
        assertEquals(2, VisitPreferences.getVisitCount())
    }

    @Test
    fun returningToTheForegroundTracksAVisitFromTheOpenSource() {
        // An ACTION_VIEW intent with a URI yields "link", while an empty intent or a null one
        // yields "direct".
        assertEquals("link", DispatchingLambda(8, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test"))).invoke())
        assertEquals(listOf("direct", "direct"), listOf(DispatchingLambda(8, Intent()).invoke(), DispatchingLambda(8, null).invoke()))
        init()
        // in the foreground, to the background and back, and to the background again
        Robolectric.buildActivity(Activity::class.java, Intent().putExtra("isOpenedFromPush", true)).setup().pause().stop().restart().resume().pause().stop()
        // An empty task is submitted and awaited, so the events are read only after it has run.
        val visits = runBlocking(Dispatchers.IO) { Dispatch.submit {}.get(); EventStore.galvenorDb.eventsDao().all() }
        // Both recorded visits carry the source push, taken from the activity's isOpenedFromPush
        // extra.
        assertEquals(listOf(true, true), visits.map { "\"source\":\"push\"" in it.body })
    }
}
