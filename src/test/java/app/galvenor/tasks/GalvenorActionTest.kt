/*
 * Tests the SDK entry points against a loopback HttpServer that records each request path. The
 * init block runs the androidx.startup initializers and resets Core's static state, so each test
 * starts from a first init. settle waits on the Dispatch executor and on the children of Core's
 * init and call scopes, so queued events and requests have finished before the asserts. A final
 * test drives GalvenorAction and MapKeysSupplier, whose integer argument picks a reflection or
 * proto action.
 */
package app.galvenor.tasks

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.models.Configuration
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import descriptors.ClassDeclaration
import deserialized.ProtoContext
import di.DependencyContainer
import events.Dispatch
import firebase.FirebaseProvider
import firebase.FirebaseService
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import managers.ConfigurationStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proto.BaseMessageParser
import reflect.ClassImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import reflect.TypeImpl
import scopes.MemberScopeApi
import sdk.Core
import sdk.InitTracker
import serialization.Components
import storage.EventStore
import types.TypeCtor
import types.KotlinType

@RunWith(RobolectricTestRunner::class)
class GalvenorActionTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server handles requests on its own threads, so the list is synchronised.
     */
    private val posted = Collections.synchronizedList(ArrayList<String>())
    /**
     * Port 0 lets the OS choose a free port. Each request is answered with 200, and the length -1
     * means the response has no body.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { posted.add(it.requestURI.path); it.sendResponseHeaders(200, -1); it.close() }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}"

    init {
        // as Android does when the app starts
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        InitTracker.stage = null
        Core.firstInitCall.set(false)
        Core.lifecycleManager = null
    }

    @After
    fun stop() {
        server.stop(0)
        // The lifecycle observer is removed so it doesn't keep reacting in later tests.
        Core.lifecycleManager?.let(ProcessLifecycleOwner.newInstance.registry::removeObserver)
    }

    /**
     * The second executor barrier picks up any work the joined coroutines submitted back to
     * Dispatch.
     */
    private fun settle() = runBlocking {
        Dispatch.submit {}.get()
        listOf(Core.initScope, Core.callScope).forEach { scope -> scope.coroutineContext[Job]!!.children.forEach { it.join() } }
        Dispatch.submit {}.get()
    }

    /**
     * Lists the operation names of events still stored, sorted so the assertions don't depend on
     * insert order.
     */
    private fun queued() = runBlocking(Dispatchers.IO) { EventStore.galvenorDb.eventsDao().all().map { it.eventType.operation }.sorted() }

    private fun init() = Galvenor.init(context, GalvenorConfiguration(url, "endpoint"), listOf(FirebaseService())).also { settle() }

    private fun token() = DependencyContainer.appModule.settings.getString("key_push_token_FCM", null)

    @Test
    fun initKeepsTheConfigurationAndStartsTheLifecycleManagerOnce() {
        init()
        assertEquals(Configuration("endpoint", url), ConfigurationStore.load())
        val manager = Core.lifecycleManager!!
        init()
        // The second init keeps the same lifecycle manager and only marks it as reinitialised.
        assertTrue(manager === Core.lifecycleManager && manager.isReinitialized)
    }

    @Test
    fun pushesAreHandledClickedReceivedAndVisitsTracked() {
        Galvenor.updatePushToken(context, "token", FirebaseProvider())
        // A null message is rejected even before init.
        assertFalse(Galvenor.handleRemoteMessage(context, null))
        init()
        val message = RemoteMessage(mapOf("uniqueKey" to "k1", "title" to "Hi", "message" to "There"))
        assertTrue(Galvenor.handleRemoteMessage(context, message))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The message's uniqueKey travels on the notification's content intent as "uniq_push_key".
        assertEquals("k1", shadowOf(notification.contentIntent).savedIntent.getStringExtra("uniq_push_key"))

        // A click intent without the push key is not handled.
        assertFalse(Galvenor.onPushClicked(context, Intent()))
        assertTrue(Galvenor.onPushClicked(context, Intent().putExtra("uniq_push_key", "k1")))
        // the app comes to the foreground from a link
        Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/a"))).setup().pause().stop()
        settle()
        assertEquals(listOf("PushClicked", "TrackVisit"), queued())
        Galvenor.onPushReceived(context, "k1")
        settle()
        // After onPushReceived and settle, both stored events have been posted to /events/
        // followed by the operation name, and the store is empty.
        assertEquals(listOf("/events/PushClicked", "/events/TrackVisit"), posted.sorted())
        assertEquals(emptyList<String>(), queued())

        // Updating with a blank token leaves none stored, and a real token is stored once settle
        // has run.
        Galvenor.updatePushToken(context, " ", FirebaseProvider())
        settle()
        assertEquals(null, token())
        Galvenor.updatePushToken(context, "token", FirebaseProvider()).also { settle() }
        assertEquals("token", token())
    }

    private abstract class Base : Comparable<String>, Runnable

    private fun type(declaration: Any?) = KotlinType(TypeCtor({ declaration }, { emptyList() }), object : MemberScopeApi {
        override fun descriptors() = emptyList<Any?>()
    })

    @Test
    fun reflectionActions() {
        // Returns either the Java type built by kind 1 for a supertype of Base or the class of the
        // exception thrown.
        fun javaType(declaration: Any) = runCatching {
            GalvenorAction(type(declaration), TypeImpl("Base"), ClassImpl(Base::class.java), 1).invoke()
        }.getOrElse { it.javaClass }
        fun javaType(name: String) = javaType(ClassDeclaration(name, TypeCtor({ null }, { emptyList() })))
        // Comparable yields the parameterised type Comparable<String> taken from Base's
        // supertypes.
        assertEquals("java.lang.Comparable<java.lang.String>", javaType("java.lang.Comparable").toString())
        assertEquals(Any::class.java, javaType("java.lang.Object"))
        // Closeable, which Base doesn't implement, an unknown class name and a value that isn't a
        // declaration all fail with the same KotlinReflectionInternalError.
        assertEquals(listOf(KotlinReflectionInternalError::class.java), listOf(javaType("java.io.Closeable"), javaType("no.Such"), javaType(Any())).distinct())

        val parser = object : BaseMessageParser() {
            override fun parsePartialFrom(bytes: ByteArray, registry: Any?) = String(bytes) + registry
        }
        val scope = MemberScope(ProtoContext(Components("+registry"), Any()), setOf("f", "g"), setOf("v"))
        // Kind 0 parses the stream's bytes with the parser and passes the registry from the
        // components, so the result is the text followed by "+registry".
        assertEquals("proto+registry", GalvenorAction(parser, ByteArrayInputStream("proto".toByteArray()), scope, 0).invoke())
        val index = MemberIndex(mapOf("f" to 1, "h" to 2), mapOf("w" to 3))
        // Kind 0 combines function names from the index and the scope, and kind 1 does the same
        // for property names.
        assertEquals(setOf("f", "h", "g"), MapKeysSupplier(index, scope, 0).invoke())
        assertEquals(setOf("w", "v"), MapKeysSupplier(index, scope, 1).invoke())
    }
}
