/*
 * Stores a kind code and three untyped slots. When run, it casts the slots to what that kind needs
 * and does one deferred action: delivering Retrofit callback results, activating AppMetrica parts,
 * sending WebView client events to Dart over Pigeon channels, completing Firebase Analytics or
 * Crashlytics requests through a `TaskCompletionSource`, loading EmojiCompat metadata, finishing a
 * fragment animation effect, pushing a click to Flutter, logging through PLog or sending an event.
 * The constructors only reorder their arguments into the slots, so what a slot holds is set wholly
 * by `kind`. A slot that does not match its kind throws `ClassCastException` inside `run`, on
 * whichever thread runs it.
 */
package app.tasks


import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin

import app.resource.RequestFactory
import app.resource.ResourceLoader

import app.webview.WebViewMessageHandler
import io.flutter.plugins.webviewflutter.ClientProxy
import app.mapper.ResponseMapper
import androidx.lifecycle.MutableLiveData
import app.network.LiveDataCallAdapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataLoadCallback
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController

import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFi1bSDK
import com.appsflyer.internal.AFj1rSDK
import com.blackbox.plog.pLogs.PLog
import com.google.android.gms.internal.measurement.SetUserIdOperation
import com.yandex.varioqub.config.impl.ConfigStore

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.Activator
import io.appmetrica.analytics.impl.LibraryAdapter
import io.appmetrica.analytics.impl.PluginErrorReporter
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.io.IOException
import java.util.AbstractMap
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor

import retrofit2.Call
import app.http.CallCallback
import retrofit2.Response
import app.http.ExecutorCall

import app.core3.ForwardingCallback
import io.flutter.plugin.common.BasicMessageChannel

import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.FirebaseApp
import app.request.LoadRequest
import app.result.LoadResult
import app.push.PushPlugin
import app.events.EventSender
import app.events.SendListener
import app.payload.EventPayload
import app.session.SessionController

// Runs one of several deferred actions, chosen by [kind].
class MultiTask : Runnable {
    /**
     * Its type depends on `kind`. It is a String for 0, 1, 11, 14, 19, 20 and the else branch, a
     * `ForwardingCallback` for 17 and 18, a `ClientProxy` for 5 and 6, and a Crashlytics plugin
     * for 2 and 3.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val kind: Int

    /**
     * Stores the slots as given. Every other constructor delegates here and only permutes its
     * arguments.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.kind = kind
    }

    /**
     * Moves the trailing String into `first`. For example, `(14, reporter, details, msg)` gives
     * `first=msg`, `second=reporter`, `third=details`, which is what branch 14 casts.
     */
    constructor(kind: Int, second: Any?, third: Any?, first: String?) : this(first, second, third, kind)

    /**
     * Fixes `kind` at 1 and places the user id in `first`, the plugin in `second` and the
     * completion source in `third`, the order branch 1 reads.
     */
    constructor(analytics: FlutterFirebaseAnalyticsPlugin?, value: String?, result: TaskCompletionSource?) : this(value, analytics, result, 1)

    /**
     * Fits the kinds whose `first` and `second` are Strings, such as 0, 19 and 20, with the last
     * slot passed as `third`.
     */
    constructor(first: String?, second: String?, kind: Int, third: Any?) : this(first, second, third, kind)

    /**
     * The slot casts are first checked here, so a wrong pairing of kind and slots only fails when
     * the task runs.
     */
    override fun run() {
        when (kind) {
            11 -> AFd1ySDK.a(
                    second as AFd1ySDK,
                    third as Throwable,
                    first as String
            )
            // Reports the stored Throwable unchanged as a failure of the call held by the
            // forwarder.
            18 -> {
                val forwarder = first as ForwardingCallback
                val callback = second as CallCallback
                val error = third as Throwable
                callback.onFailure(forwarder.call as ExecutorCall, error)
            }
            // A call canceled before this runs is reported through `onFailure` with
            // `IOException("Canceled")`, even though a response arrived. The callback therefore
            // never gets `onResponse` after a cancel.
            17 -> {
                val forwarder = first as ForwardingCallback
                val callback = second as CallCallback
                val response = third as Response<*>
                val call = forwarder.call as ExecutorCall
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            15 -> LibraryAdapter.activate(first as LibraryAdapter, second as Context, third as AppMetricaLibraryAdapterConfig)
            16 -> (first as Activator).activate(second as Context, third as AppMetricaConfig)
            // Builds a new Pigeon channel from the registrar's messenger and codec and sends
            // `[client, webView, request]`. That list order is the argument order the Dart side
            // receives.
            6 -> {
                val args = arrayOfNulls<Any>(3)
                val client = first as ClientProxy
                val webView = second as WebView
                val webResourceRequest = third as WebResourceRequest
                val api = client.api
                args[0] = client
                args[1] = webView
                args[2] = webResourceRequest
                val callback = ResponseMapper(5)
                val registrar = api.pigeonRegistrar
                BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                        registrar.getCodec(),
                        null
                ).send(
                        listOf(*args),
                        WebViewMessageHandler(11, callback)
                )
            }
            // Matches kind 6, but for a client certificate request, sent on the
            // `onReceivedClientCertRequest` channel with handler code 10.
            5 -> {
                val args = arrayOfNulls<Any>(3)
                val client = first as ClientProxy
                val webView = second as WebView
                val clientCertRequest = third as ClientCertRequest
                val api = client.api
                args[0] = client
                args[1] = webView
                args[2] = clientCertRequest
                val callback = ResponseMapper(5)
                val registrar = api.pigeonRegistrar
                BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                        registrar.getCodec(),
                        null
                ).send(
                        listOf(*args),
                        WebViewMessageHandler(10, callback)
                )
            }
            // `value` may be null since it is cast to `String?`. It goes to a `SetUserIdOperation`
            // run on the measurement client. The completion source gets null on success or the
            // caught exception.
            1 -> {
                val plugin = second as FlutterFirebaseAnalyticsPlugin
                val value = first as String?
                val result = third as TaskCompletionSource
                try {
                    val analytics = plugin.analytics
                    val measurement = analytics.measurementClient
                    measurement.execute(SetUserIdOperation(measurement, value))
                    result.setResult(null)
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            // A missing "enabled" key makes `requireNonNull` throw, and a non-Boolean value throws
            // `ClassCastException`. Both are caught and set on the completion source. On success
            // the map holds the collection flag read back for the default app.
            3 -> {
                val plugin = first as FlutterFirebaseCrashlyticsPlugin
                val arguments = second as Map<*, *>
                val result = third as TaskCompletionSource
                try {
                    val enabled = arguments["enabled"]
                    Objects.requireNonNull(enabled)
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled as Boolean)
                    val map: AbstractMap<String, Any?> = HashMap(0)
                    map["isCrashlyticsCollectionEnabled"] = FlutterFirebaseCrashlyticsPlugin.isCrashlyticsCollectionEnabled(plugin, FirebaseApp.getInstance())
                    result.setResult(map)
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            // `checkNotDeleted` throws for a deleted app, and that reaches `setException`. Only
            // the app named "[DEFAULT]" gets the flag. Any other app completes with an empty map.
            2 -> {
                val plugin = first as FlutterFirebaseCrashlyticsPlugin
                val result = second as TaskCompletionSource
                val app = third as FirebaseApp
                try {
                    val map: AbstractMap<String, Any?> = HashMap(0)
                    app.checkNotDeleted()
                    if (app.name.equals("[DEFAULT]")) {
                        map["isCrashlyticsCollectionEnabled"] = FlutterFirebaseCrashlyticsPlugin.isCrashlyticsCollectionEnabled(plugin, FirebaseApp.getInstance())
                    }
                    result.setResult(map)
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            // The result is set in `finally`, so the source completes with null even if
            // `handleIntent` throws. That exception still leaves `run`.
            13 -> {
                val service = first as com.google.firebase.messaging.EnhancedIntentService
                val intent = second as Intent
                val result = third as TaskCompletionSource
                try {
                    service.handleIntent(intent)
                } finally {
                    result.setResult(null)
                }
            }
            // `second` is the reporter, `third` the details and `first` the String.
            14 -> PluginErrorReporter.reportError(second as PluginErrorReporter, third as PluginErrorDetails, first as String)
            // The receiver comes from `third`, followed by the two String slots `first` and
            // `second`.
            20 -> ConfigStore.put(third as ConfigStore, first as String, second as String)
            12 -> AFj1rSDK.e(
                    first as AFj1rSDK,
                    second as AFi1bSDK,
                    third as Runnable
            )
            4 -> ResourceLoader.load(
                    first as ResourceLoader,
                    second as LoadRequest,
                    third as LoadResult
            )
            // Calls "pushClicked" on the plugin's channel with `[title, body]`. The null result
            // callback means any reply or error from Dart is dropped.
            19 -> {
                val plugin = third as PushPlugin
                val title = first as String
                val body = second as String
                val channel = plugin.channel
                channel.invokeMethod("pushClicked", listOf(title, body), null)
            }
            0 -> PLog.logThis(
                    first as String,
                    second as String,
                    third as String
            )
            // The executor is stored on the metadata loader under its lock before loading
            // starts. On any Throwable the callback is told and the executor is shut down. On
            // success the executor is passed on together with the callback.
            8 -> {
                val emojiLoader = first as EmojiCompatInitializer.BackgroundDefaultLoader
                val callback = second as EmojiCompat.MetadataRepoLoaderCallback
                val executorService = third as ThreadPoolExecutor
                try {
                    val config = DefaultEmojiCompatConfig.create(emojiLoader.mContext)
                    // A null config is turned into an exception so it takes the catch path:
                    // `onFailed` first, then executor shutdown.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    // The cast expects the default config to use a `FontRequestMetadataLoader`.
                    // Any other loader throws `ClassCastException`, which the catch below reports
                    // as a failure.
                    val metadataLoader = config.mMetadataLoader as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                    synchronized(metadataLoader.mLock) {
                        metadataLoader.mExecutor = executorService
                    }
                    (config.mMetadataLoader as EmojiCompat.MetadataRepoLoader).load(MetadataLoadCallback(callback, executorService))
                } catch (th: Throwable) {
                    callback.onFailed(th)
                    // Shutdown happens only on this failure path. On success the executor keeps
                    // running for the load callback.
                    executorService.shutdown()
                }
            }
            // endViewTransition is called on the container before the effect is completed.
            9 -> {
                val container = first as ViewGroup
                val view = second as View
                val effect = third as DefaultSpecialEffectsController.AnimationEffect
                container.endViewTransition(view)
                (effect.animationInfo.operation as SpecialEffectsController.Operation).completeEffect(effect)
            }
            10 -> AFa1uSDK.b(first as AFa1uSDK, second as Context, third as Intent)
            // The adapter, its LiveData and the Retrofit call go to `handle` in that order.
            7 -> LiveDataCallAdapter.handle(
                    first as LiveDataCallAdapter<*>,
                    second as MutableLiveData<Any?>,
                    third as Call<Any?>
            )
            else -> {
                // Any kind without its own branch ends here. It builds a request carrying the
                // event name, an id from the sender's settings, the payload String and the sender,
                // starts it, and subscribes a `SendListener` for the sender to the started
                // request.
                val sender = third as EventSender
                val name = first as String
                val payload = second as String
                val id = sender.settings.loadId().toLong()
                SessionController.subscribe(
                        RequestFactory.RequestBuilder(sender.source)
                                .call(EventPayload(name, id, payload, sender))
                                .onResult(ResponseMapper(25))
                                .build()
                                .start(),
                        SendListener(sender, 0)
                )
            }
        }
    }
}
