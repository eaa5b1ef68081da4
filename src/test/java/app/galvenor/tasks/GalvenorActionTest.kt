package app.galvenor.tasks

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.models.Configuration
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import di.DependencyContainer
import events.Dispatch
import firebase.FirebaseProvider
import firebase.FirebaseService
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import managers.ConfigurationStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.Core
import sdk.InitTracker
import storage.EventStore

@RunWith(RobolectricTestRunner::class)
class GalvenorActionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val posted = Collections.synchronizedList(ArrayList<String>())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> posted.add(exchange.requestURI.path); exchange.sendResponseHeaders(200, -1); exchange.close() }
        start()
    }

    @Before
    fun reset() {
        InitTracker.stage = null
        Core.firstInitCall.set(false)
        Core.lifecycleManager = null
    }

    @After
    fun stop() = server.stop(0)

    private fun settle() = runBlocking {
        Dispatch.submit {}.get()
        listOf(Core.initScope, Core.callScope).forEach { scope -> scope.coroutineContext[Job]!!.children.forEach { it.join() } }
        Dispatch.submit {}.get()
    }

    private fun queued() = runBlocking(Dispatchers.IO) { EventStore.galvenorDb.y().all().map { it.eventType.operation } }

    private fun init() {
        GalvenorAction(context, listOf(FirebaseService()), GalvenorConfiguration("http://127.0.0.1:${server.address.port}", "endpoint"), 3).invoke()
        settle()
    }

    @Test
    fun initKeepsTheConfigurationAndStartsTheLifecycleManagerOnce() {
        init()
        assertEquals(Configuration("endpoint", "http://127.0.0.1:${server.address.port}"), ConfigurationStore.load())
        val manager = Core.lifecycleManager!!
        assertFalse(manager.h)
        init()
        assertSame(manager, Core.lifecycleManager)
        assertTrue(manager.h)
    }

    @Test
    fun pushesAreHandledClickedReceivedAndVisitsTracked() {
        GalvenorAction(context, "", FirebaseProvider(), 7).invoke()
        assertFalse(GalvenorAction(emptyMap<String, Any>(), null, context, 2).invoke() as Boolean)
        init()
        val message = RemoteMessage(mapOf("uniqueKey" to "k1", "title" to "Hi", "message" to "There"))
        assertTrue(GalvenorAction(emptyMap<String, Any>(), message, context, 2).invoke() as Boolean)
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("k1", shadowOf(notification.contentIntent).savedIntent.getStringExtra("uniq_push_key"))

        assertFalse(GalvenorAction(Core, Intent(), context, 4).invoke() as Boolean)
        assertTrue(GalvenorAction(Core, Intent().putExtra("uniq_push_key", "k1"), context, 4).invoke() as Boolean)
        assertEquals(kotlin.Unit, GalvenorAction(context, "link", "https://example.test/a", 6).invoke())
        settle()
        assertEquals(listOf("PushClicked", "TrackVisit"), queued().sorted())

        GalvenorAction(context, Core, "k1", 5).invoke()
        settle()
        assertEquals(listOf("/events/PushClicked", "/events/TrackVisit"), posted.sorted())
        assertEquals(emptyList<String>(), queued())

        GalvenorAction(context, " ", FirebaseProvider(), 7).invoke()
        settle()
        assertNull(DependencyContainer.appModule.settings.getString("key_push_token_FCM", null))
        GalvenorAction(context, "token", FirebaseProvider(), 7).invoke()
        settle()
        assertEquals("token", DependencyContainer.appModule.settings.getString("key_push_token_FCM", null))
    }
}
