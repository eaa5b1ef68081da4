/*
 * Checks jobs reached through DispatchCallback and SettingsTask, where the leading number passed
 * to each wrapper selects which job runs on the object it is given. The transport test uses a
 * hand-driven clock, so cleanup, metrics upload and job scheduling can be traced against exact
 * timestamps. The Crashlytics test serves settings from a loopback HTTP server and also covers
 * alarm id allocation, crash marker checks and report JSON. The sessions test shows that starting
 * Firebase Sessions binds the lifecycle service only once a subscriber with data collection
 * enabled exists. The sessions subscriber map and the lifecycle callbacks' flag are class-level,
 * so the test clears its subscriber at the end.
 */
package app.settings

import A0.DispatchingSuspendLambda
import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import app.bridge.DispatchCallback
import app.bridge.MultiContentObserver
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.crashlytics.internal.common.CrashlyticsFileMarker
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import app.core.CallbackHandler
import app.core3.TaskHolder
import androidx.work.impl.utils.IdGenerator
import com.google.firebase.crashlytics.internal.settings.DefaultSettingsSpiCall
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.gms.internal.measurement.ConfigurationContentLoader
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.messaging.WithinAppServiceConnection
import com.google.firebase.sessions.FirebaseSessions
import com.google.firebase.sessions.SessionLifecycleServiceBinderImpl
import com.google.firebase.sessions.SessionsActivityLifecycleCallbacks
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.RegisteredSubscriber
import com.google.firebase.sessions.api.SessionSubscriber
import com.google.firebase.sessions.settings.SessionsSettings
import com.sun.net.httpserver.HttpServer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.time.Clock

@RunWith(RobolectricTestRunner::class)
class FirebaseJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun datatransportJobsAndTaskCallbacks() {
        // Mutable time read by the event store's clock, so the test can move time forward between
        // jobs.
        var now = 1_000_000L
        val store = SQLiteEventStore(context, object : Clock { override fun getTime() = now }, EventStoreConfig(600_000))
        val db = store.getDb()
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL)")
        // With the clock at 1,000,000, the two crash events are 700,000 and 650,000 ms old, past
        // the configured 600,000, while the log event is 100,000 ms old.
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (1, 'crash', 300000), (1, 'crash', 350000), (1, 'log', 900000)")
        // The cleanup job returns 2, matching the two crash events that are older than the limit.
        assertEquals(2, DispatchCallback(2, store).execute())
        store.recordLogEventDropped(3, LogEventDropped.Reason.CACHE_FULL, "crash")
        val metrics = DispatchCallback(1, store).execute() as ClientMetrics
        // Both reasons are counted under the "crash" log source. The 2 old events are counted as
        // MESSAGE_TOO_OLD, and the 3 recorded drops as CACHE_FULL.
        assertEquals(listOf("crash" to mapOf(LogEventDropped.Reason.MESSAGE_TOO_OLD to 2L, LogEventDropped.Reason.CACHE_FULL to 3L)), metrics.logSourceMetricsList)
        now = 2_000_000L
        // After the clock moves to 2,000,000, this upload job leaves the metrics empty and stamps
        // the upload time from the clock, as the next two assertions show.
        DispatchCallback(3, Uploader(store, store)).execute()
        assertEquals(emptyList<Any>(), (DispatchCallback(1, store).execute() as ClientMetrics).logSourceMetricsList)
        assertEquals(2_000_000L, db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null).use { it.moveToFirst(); it.getLong(0) })
        val scheduler = WorkScheduler()
        DispatchCallback(0, WorkInitializer(store, scheduler)).execute()
        // The initializer schedules the one transport context "cct" with attempt number 1.
        assertEquals(listOf("cct" to 1), scheduler.scheduled.map { it.first.backendName to it.second })

        val results = ArrayList<Any?>()
        val result = object : GeneratedAndroidFirebaseCore.Result<Any?> {
            override fun success(result: Any?) { results.add(result) }
            override fun error(error: Throwable?) { results.add(error) }
        }
        val failure = IllegalStateException("no")
        DispatchCallback(13, result).onComplete(Task("ok"))
        // A Task holding an exception goes to error() and a successful one to success(), in the
        // order they complete.
        DispatchCallback(13, result).onComplete(Task(null, failure))
        assertEquals(listOf("ok", failure), results)
        val bind = WithinAppServiceConnection.BindRequest(Intent())
        // Completing the callback also completes the bind request's task.
        DispatchCallback(24, bind).onComplete(Task())
        assertTrue(bind.task.isComplete)

        val loader = ConfigurationContentLoader { results.add("invalidated") }
        loader.cachedFlags = mapOf("flag" to "on")
        loader.listeners.add(Runnable { results.add("notified") })
        // A content change clears the cached flags, then runs the invalidation callback, then the
        // registered listeners, in that order.
        MultiContentObserver(loader).onChange(false)
        assertNull(loader.cachedFlags)
        // drop(2) skips the "ok" and the failure added earlier in this test.
        assertEquals(listOf("invalidated", "notified"), results.drop(2))
    }

    @Test
    fun crashlyticsSettingsMarkerAndReportsAndTheNextAlarmId() {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/settings") { exchange ->
            val ok = exchange.requestHeaders.getFirst("X-CRASHLYTICS-GOOGLE-APP-ID") == "app" && exchange.requestURI.query.contains("build_version=7")
            val body = (if (ok) "{\"cache_duration\": 60}" else "{}").toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://localhost:${server.address.port}/settings"
            val request = SettingsRequest("app", "install", "7", "1.0", "", 4)
            val json = SettingsTask(0, TaskHolder(SettingsController(DefaultSettingsSpiCall(url), request))).call()
            assertEquals("{\"cache_duration\":60}", json.toString())
            // App id "x" gets the 500 answer, and the settings call returns null.
            assertNull(SettingsTask(0, TaskHolder(SettingsController(DefaultSettingsSpiCall(url), SettingsRequest("x", "i", "7", "1", "", 4)))).call())
        } finally {
            server.stop(0)
        }

        val owner = IdGenerator(WorkDatabase(context, null))
        // With a fresh database, the alarm id generator hands out 0 and then 1.
        assertEquals(listOf(0, 1), List(2) { SettingsTask(3, owner).call() })
        owner.workDatabase.preferenceDao().insertPreference(androidx.work.impl.model.Preference("next_alarm_manager_id", Int.MAX_VALUE.toLong()))
        // Once the stored next id is Int.MAX_VALUE, that value is returned and the following id
        // wraps around to 0.
        assertEquals(listOf(Int.MAX_VALUE, 0), List(2) { SettingsTask(3, owner).call() })

        val store = FileStore(context.filesDir)
        // Creates the crash marker file that the controller is expected to find and delete.
        File(context.filesDir, "crash_marker").createNewFile()
        val crashed = CrashlyticsCore(CrashlyticsController(CrashlyticsFileMarker(store, "crash_marker"), "s1") { it == "s1" })
        // Both checks report true for session "s1", and afterwards the marker file no longer
        // exists.
        assertEquals(listOf(true, true), List(2) { SettingsTask(9, crashed).call() })
        assertFalse(File(context.filesDir, "crash_marker").exists())
        // A controller whose session "s2" fails the predicate reports false.
        assertEquals(false, SettingsTask(9, CrashlyticsCore(CrashlyticsController(CrashlyticsFileMarker(store, "crash_marker"), "s2") { it == "s1" })).call())

        // The report is turned into JSON bytes with the field names shown in the expected string.
        val json = String(CallbackHandler(0).apply(CrashlyticsReport("19.4.4", "app", "u1")) as ByteArray)
        assertEquals("{\"sdkVersion\":\"19.4.4\",\"gmpAppId\":\"app\",\"installationUuid\":\"u1\"}", json)
    }

    @Test
    fun sessionsStartBindsTheLifecycleServiceWhenSomeoneListens() = runBlocking {
        val app = FirebaseApp(context, "app")
        // The same null-configured provider is passed as both settings sources.
        val on = SessionsSettings.SettingsProvider(null)
        val sessions = FirebaseSessions(app, SessionsSettings(on, on))
        DispatchingSuspendLambda(sessions, Dispatchers.Default, SessionLifecycleServiceBinderImpl(context), 8).invoke(null)
        // With no subscribers registered, no service is started and no lifecycle listener is
        // added.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        assertTrue(app.lifecycleListeners.isEmpty())

        FirebaseSessionsDependencies.subscribers["crashlytics"] = RegisteredSubscriber(object : SessionSubscriber { override val isDataCollectionEnabled = true })
        // Marks a foreground event as pending before start, so the bound client is expected to
        // queue it.
        SessionsActivityLifecycleCallbacks.hasPendingForeground = true
        DispatchingSuspendLambda(sessions, Dispatchers.Default, SessionLifecycleServiceBinderImpl(context), 8).invoke(null)
        val bound = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // The bind intent's action carries the current pid as a string.
        assertEquals(android.os.Process.myPid().toString(), bound.action)
        assertFalse(SessionsActivityLifecycleCallbacks.hasPendingForeground)
        // The pending foreground flag is cleared and one queued message, 1, reaches the lifecycle
        // client.
        assertEquals(listOf(1), SessionsActivityLifecycleCallbacks.lifecycleClient!!.queued)
        assertEquals(1, app.lifecycleListeners.size)
        // The subscriber map is shared across tests, so it is cleared so that later tests start
        // without this subscriber.
        FirebaseSessionsDependencies.subscribers.clear()
    }
}
