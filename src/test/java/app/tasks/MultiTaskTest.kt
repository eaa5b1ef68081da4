/*
 * Checks MultiTask against many receivers, each with its own constructor arguments and kind
 * number, and reads what each receiver recorded. These cover plugin answers through
 * TaskCompletionSource, opened links, error reports, queued work, handled intents, activation,
 * method channel calls and config values. It also covers TaskAdapter's waiting and its component
 * factories, LiveDataCallAdapter results, and EventSender against a local ChatApiServer. Work done
 * off the test thread is awaited with waitFor.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import api.ApiResponse
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import app.events.EventSender
import com.google.firebase.FirebaseApp
import app.network.LiveDataCallAdapter
import app.push.PushPlugin
import app.scheduling.ExecutorHolder
import app.storage.ProfileStorage
import chatapi.ChatApiServer
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFi1bSDK
import com.appsflyer.internal.AFj1rSDK
import com.google.firebase.components.ComponentContainer
import com.google.firebase.platforminfo.VersionExtractor
import com.yandex.varioqub.config.impl.ConfigStore
import com.google.firebase.components.Component
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.Activator
import io.appmetrica.analytics.impl.HeldBackWork
import io.appmetrica.analytics.impl.HeldBackWorkRunner
import io.appmetrica.analytics.impl.LibraryAdapter
import io.appmetrica.analytics.impl.PluginErrorReporter
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.IOException
import io.flutter.plugin.common.MethodCall
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.MethodChannel
import network.MediaApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.firebase.platforminfo.LibraryVersion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import support.TaskAdapter

@RunWith(RobolectricTestRunner::class)
class MultiTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Tries up to 500 times, 10 ms apart, idling the main looper before each read, and returns the
     * first non-null value.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun pluginCallsReachTheirLibrariesAndAnswer() {
        val plugin = FlutterFirebaseCrashlyticsPlugin()
        val results = List(4) { TaskCompletionSource() }
        // A map with enabled set to false is expected to answer the collection flag as false, and
        // an empty map to fail the task with NullPointerException.
        MultiTask(plugin, mapOf("enabled" to false), results[0], 3).run()
        MultiTask(plugin, emptyMap<String, Any>(), results[1], 3).run()
        // With the default app the flag map comes back, and with another named app an empty map
        // comes back.
        MultiTask(plugin, results[2], FirebaseApp.getInstance(), 2).run()
        MultiTask(plugin, results[3], FirebaseApp(context, "app", "other"), 2).run()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        assertEquals(mapOf("isCrashlyticsCollectionEnabled" to false), results[0].task.result)
        assertTrue(results[1].task.exception is NullPointerException)
        assertEquals(listOf(mapOf("isCrashlyticsCollectionEnabled" to false), emptyMap<String, Any>()), results.drop(2).map { it.task.result })

        val links = AFa1uSDK()
        MultiTask(links, context, Intent(Intent.ACTION_VIEW, Uri.parse("app://chat/1")), 10).run()
        val errors = AFd1ySDK()
        // The report is expected to be the message, a colon, and the exception's toString.
        MultiTask("Send failed", errors, IOException("offline"), 11).run()
        val queue = AFj1rSDK()
        var ran = false
        // The done list is awaited rather than read at once, and the Runnable is expected to have
        // run.
        MultiTask(queue, AFi1bSDK("launch"), Runnable { ran = true }, 12).run()
        assertEquals(listOf(Uri.parse("app://chat/1")), links.links)
        assertEquals(listOf("Send failed: java.io.IOException: offline"), errors.errors)
        assertEquals(listOf("launch"), waitFor { queue.done.takeIf { it.isNotEmpty() } })
        assertTrue(ran)

        val service = com.google.firebase.messaging.EnhancedIntentService()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        val handled = TaskCompletionSource()
        // The service is expected to handle the intent and then complete the task.
        MultiTask(service, intent, handled, 13).run()
        assertEquals(listOf(intent), service.handled)
        assertTrue(handled.task.isComplete)

        val reporter = PluginErrorReporter()
        // The reporter is expected to join the message, the error type and its text with colons.
        MultiTask("Dart error", reporter, PluginErrorDetails("StateError", "bad state"), 14).run()
        val adapter = LibraryAdapter()
        MultiTask(adapter, context, AppMetricaLibraryAdapterConfig(true), 15).run()
        val activator = Activator()
        MultiTask(activator, context, AppMetricaConfig("key-1"), 16).run()
        assertEquals(listOf("Dart error: StateError: bad state"), reporter.reports)
        assertEquals(true to "key-1", adapter.config!!.advIdentifiersTracking to activator.apiKey)
        // A second activation with another key is expected to throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { MultiTask(activator, context, AppMetricaConfig("key-2"), 16).run() }
        var waited = false
        // onWaitFinished is expected to run the held-back work.
        TaskAdapter(0, HeldBackWorkRunner(), HeldBackWork { waited = true }).onWaitFinished()
        assertTrue(waited)

        val messenger = DartMessenger()
        val calls = ArrayList<Any?>()
        MethodChannel(messenger, "push").setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                calls += call.method to call.arguments
            }
        })
        // Sends pushClicked to the channel's handler, with the two strings as a list argument.
        MultiTask("Anna", "Hello", PushPlugin(MethodChannel(messenger, "push")), 19).run()
        assertEquals(listOf("pushClicked" to listOf("Anna", "Hello")), calls)
        val flags = ConfigStore()
        // The pair is expected to be stored as a config value.
        MultiTask("dark_mode", "on", flags, 20).run()
        assertEquals(mapOf("dark_mode" to "on"), flags.values)

        val container = ComponentContainer(mapOf(Context::class.java to context))
        val targetSdk = context.applicationInfo.targetSdkVersion.toString()
        // The version is expected to be the target SDK of the Context found in the container.
        assertEquals(LibraryVersion("android-target-sdk", targetSdk), TaskAdapter(19, "android-target-sdk", VersionExtractor(7)).create(container))
        // With kind 0, the adapter is expected to return whatever the Component builds.
        assertEquals("made", TaskAdapter(0, "fire-section", Component { "made" }).create(container))
    }

    @Test
    fun anAdaptedCallPostsItsAnswerAndAnEventGoesWithTheStoredId() {
        // A stub Call whose only usable method is execute, since enqueue, request and timeout
        // throw; any call the adapter makes must therefore go through execute.
        fun call(answer: () -> Response<Any?>) = object : Call<Any?> {
            override fun execute() = answer()
            override fun enqueue(callback: Callback<Any?>) = throw UnsupportedOperationException()
            override fun isExecuted() = false
            override fun cancel() = Unit
            override fun isCanceled() = false
            override fun clone() = this
            override fun request() = throw UnsupportedOperationException()
            override fun timeout() = throw UnsupportedOperationException()
        }
        val adapter = LiveDataCallAdapter<Any?>(Any::class.java, ExecutorHolder(), ApiResponse.Factory())
        // Each LiveData stays observed so that it is active while its answer is awaited.
        fun adapt(call: Call<Any?>): LiveData<ApiResponse<Any?>> = adapter.adapt(call).apply { observeForever {} }
        val success = adapt(call { Response.success("ok") })
        // An IOException from execute is expected to arrive as a non-success ApiResponse rather
        // than being thrown.
        val failure = adapt(call { throw IOException("offline") })
        assertTrue(waitFor { success.value }.isSuccess())
        assertFalse(waitFor { failure.value }.isSuccess())

        val server = ChatApiServer()
        val storage = ProfileStorage(context).apply { saveId("42") }
        context.getSharedPreferences("chat_sdk", 0).edit().putString("api_host", server.host).commit()
        val sender = EventSender(storage, ExecutorHolder(), MediaApi(storage, "http"))
        var told: Boolean? = null
        sender.listener = { told = it }
        // The stored id 42 is expected to prefix the event on the server, and the listener is
        // expected to be told true.
        sender.send("chat_opened", "{}")
        assertTrue(waitFor { told })
        assertEquals(listOf("42 chat_opened {}"), server.events)
        server.stop()
    }
}
