/*
 * Routes many unrelated callback interfaces through one class: the integer kind picks which
 * behavior a method runs, and target holds the object that behavior works on. Each override casts
 * target to the type its kind expects, so a kind paired with the wrong target fails with a
 * ClassCastException when the callback fires. Several methods switch on kind, and their else
 * branches take every value not listed, so an unlisted kind reaches the default behavior of each
 * method. Calls depend only on these two fields, so one instance can be handed to a single
 * listener slot and needs no set-up order.
 */
package app.bridge

import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.webkit.WebStorage
import callback.StoreCallback
import io.flutter.plugin.common.BasicMessageChannel
import java.util.Objects
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import cloud.galvenor.mobile_sdk.models.minus
import cloud.galvenor.mobile_sdk.models.toTimestamp
import com.android.volley.Response
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import androidx.appcompat.widget.AppCompatEditText
import app.core.CallbackHandler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import html.HtmlLoader
import inapp.InAppController
import androidx.core.view.inputmethod.InputContentInfoCompat
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.appmetrica.analytics.impl.StandbyBucketNames
import io.appmetrica.analytics.impl.StandbyBucketReader
import io.appmetrica.analytics.impl.WaitingWork
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import logging.LogExtensions
import matcher.ViewMatcher
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import org.json.JSONException
import org.json.JSONObject
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import presentation.InAppViewHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import webcache.WebViewHolder
import io.flutter.plugins.webviewflutter.ApiBinding
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi
import io.flutter.plugins.webviewflutter.ClientProxy
import io.flutter.plugins.webviewflutter.FlutterError
import io.flutter.plugins.webviewflutter.SslErrorType
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Unchecked casts are suppressed because target is cast to generic types, such as an array of
 * classes, a function taking a Result and Pigeon result wrappers, and the type arguments of those
 * casts cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class DispatchCallback(val kind: Int, val target: Any?) : SynchronizationGuard.CriticalSection, OnInAppDismiss, OnApplyWindowInsetsListener,
    Response.ErrorListener, BasicMessageChannel.Reply<Any?>, OnCompleteListener<Any?>, BasicMessageChannel.MessageHandler<Any?>, ViewMatcher,
    FunctionWithThrowable<Any?, Any?>, ActivationBarrierCallback {

    /**
     * Only the loader is kept, as target with kind 8. The error listener later casts target back
     * to HtmlLoader; the holder argument is not stored.
     */
    constructor(loader: HtmlLoader, holder: WebViewHolder) : this(8, loader)

    /**
     * A view matches when it is an instance of at least one class in the target array, including
     * subclasses. The scan stops at the first hit, and an empty array matches nothing.
     */
    override fun matches(view: View): Boolean {
        val classes = target as Array<Class<*>>
        for (index in classes.indices) {
            if (classes[index].isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * For kind 11, a shared counter limits retries after an error. For every other kind, target
     * and input are passed to the standby bucket reader.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            11 -> {
                val counter = target as Ref.IntRef
                val error = input as Throwable
                val result: Observable<*>
                // The counter is incremented before the comparison. Starting from 0, the first
                // error makes it 1, which is below 2, so a delay is returned; the second error
                // makes it 2 and the error itself is emitted. The counter lives in target, so
                // every call on this instance shares it.
                if (++counter.element < 2) {
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler: Scheduler = Schedulers.computation()
                    Objects.requireNonNull(unit, "unit is null")
                    Objects.requireNonNull(scheduler, "scheduler is null")
                    // Clamps the delay to at least zero, which leaves it at 5000, so the timer
                    // fires once after five seconds on the computation scheduler.
                    val max = Math.max(5000L, 0L)
                    result = Observable.timer(max, unit, scheduler)
                } else {
                    // The same throwable is re-emitted, so whoever subscribes sees the error that
                    // caused the final attempt.
                    Objects.requireNonNull(error, "exception is null")
                    result = Observable.error<Any>(error)
                }
                return result
            }
            else -> return StandbyBucketReader.read(target as StandbyBucketNames, input as UsageStatsManager)
        }
    }

    /**
     * Hands content inserted by an input method to the edit text held in target through the
     * receive-content pipeline, and returns whether the view accepted all of it.
     */
    fun commitContent(info: InputContentInfoCompat, flags: Int, extras: Bundle?): Boolean {
        val view = target as AppCompatEditText
        val sdk: Int = Build.VERSION.SDK_INT
        var bundle = extras
        // Permission is requested only on API 25 or later when the read-grant flag is set. If the
        // request throws, the content is rejected and false is returned before anything reaches
        // the view.
        if (sdk >= 25 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (info.mImpl as InputContentInfoCompat.InputContentInfoCompatApi25Impl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (info.mImpl as InputContentInfoCompat.InputContentInfoCompatApi25Impl).getInputContentInfo() as Parcelable?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // The clip is built from the content's description and one item holding its content URI.
        val impl = info.mImpl as InputContentInfoCompat.InputContentInfoCompatApi25Impl
        val data = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ContentInfoCompat.BuilderCompat
        // API 31 and later use the platform-backed builder, and older levels set the fields of the
        // compat builder directly. Both paths get the same clip and the same source value, so the
        // result does not depend on API level.
        if (sdk >= 31) {
            builder = ContentInfoCompat.BuilderCompat31Impl(data, 2)
        } else {
            val legacy = ContentInfoCompat.BuilderCompatImpl()
            builder = legacy
            legacy.mClip = data
            legacy.mSource = 2
        }
        // The link URI and the extras from above are set on both builders; the extras are null
        // when no permission path ran and none were given.
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(bundle)
        // performReceiveContent returns the part that was not consumed, so null means everything was
        // taken, and true is returned.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Insets are handed to the layout held in target, which applies the system-bar insets and
     * returns the insets to pass on.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return InAppConstraintLayout.applySystemBarInsets(target as InAppConstraintLayout, view, insets)
    }

    /**
     * Each kind runs one database job against the event store and returns its result. Kinds 1 to 3
     * open a transaction and end it in a finally block, marking it successful only after all their
     * statements finish, so an exception rolls the work back.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val store = target as SQLiteEventStore
                // The builder starts with no window, an empty source list, no global metrics and
                // an empty namespace. The cursor callback fills it from the dropped-event rows, so
                // with no rows these defaults are what the returned metrics hold.
                val builder = ClientMetrics.Builder()
                builder.window = null
                builder.logSourceMetricsList = ArrayList<Any?>()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDb()
                database.beginTransaction()
                val metrics = try {
                    val snapshot = SQLiteEventStore.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        StoreCallback(store, map, builder, 3)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    snapshot
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            2 -> {
                val store = target as SQLiteEventStore
                // Example: now = 1,000,000 and eventCleanUpAge = 600,000 give a cutoff of 400,000.
                // Events stamped below 400,000 are counted, then deleted.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                // The same cutoff string is used for the grouped count and the delete, so every
                // deleted event was counted first under its transport name.
                val database = store.getDb()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each group of expired events is recorded as dropped with the
                            // message-too-old reason, so it still shows in the dropped-event
                            // metrics after the rows are deleted.
                            store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Returns the number of rows deleted, which is the sum of the grouped counts
                    // above.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            3 -> {
                // The health-metrics store of the uploader is used. Clearing the dropped counters
                // and stamping the last upload time share one transaction, so either both are
                // applied or neither is.
                val store = (target as Uploader).clientHealthMetricsStore as SQLiteEventStore
                val database = store.getDb()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Reads the transport contexts inside a store transaction, then asks the scheduler
                // to schedule each one with the same fixed arguments. An empty result schedules
                // nothing.
                val initializer = target as WorkInitializer
                for (context in (initializer.store as SQLiteEventStore).inTransaction(CallbackHandler(10)) as Iterable<TransportContext>) {
                    (initializer.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * For kind 9, the framework's JSON answer to a key event is unpacked. For any other kind, a
     * Pigeon reply is turned into a Result and passed to the function held in target.
     */
    override fun reply(message: Any?) {
        var handled = false
        when (kind) {
            9 -> {
                // Target is another instance of this class, whose own target is the event response
                // handler.
                val outer = target as DispatchCallback
                // A null message or bad JSON leaves handled false, and the response handler is
                // still called, so the key event always gets an answer.
                if (message != null) {
                    try {
                        handled = (message as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                (outer.target as KeyEventChannel.EventResponseHandler).onFrameworkResponse(handled)
            }
            else -> {
                val callback = target as (Result<Any?>) -> Unit
                // A list with more than one element is read as an error triple of code, message
                // and details. An empty or one-element list counts as success, and anything that
                // is not a list is reported as a channel error.
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        callback.invoke(Result.failure<Any?>(FlutterError(code, errorMessage, details)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(
                        Result.failure<Any?>(
                            FlutterError(
                                "channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                                ""
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Kinds 12 and 13 pass the task's outcome to a Firebase core result: success with nothing or
     * with the task's value, otherwise its exception. Kinds 23 and 24, and the default, act
     * without looking at the task.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            12 -> {
                val result = target as GeneratedAndroidFirebaseCore.VoidResult
                if (task.isSuccessful) {
                    result.success()
                } else {
                    result.error(task.exception)
                }
            }
            13 -> {
                val result = target as GeneratedAndroidFirebaseCore.Result<Any?>
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    result.error(task.exception)
                }
            }
            // Releases the wakeful hold tied to the intent held in target.
            23 -> com.google.firebase.messaging.WakeLockHolder.completeWakefulIntent(target as Intent)
            // Completes the bind request's task with null, which releases anything waiting on it.
            24 -> (target as com.google.firebase.messaging.WithinAppServiceConnection.BindRequest).task.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Logs how long the in-app was shown, then saves the current time as the new state-change
     * time.
     */
    override fun onDismiss() {
        val holder = target as InAppViewHolder
        val controller = holder.controller as InAppController
        // Reading the last dismiss time before saving is required: the save overwrites it.
        // Example: a saved time of 10,000 and a now of 13,500 log 3,500 ms, and 13,500 is then
        // stored.
        val toTimestamp = System.currentTimeMillis().toTimestamp()
        val repository = controller.repository
        LogExtensions.logInfo(
            controller,
            "Last in-app display duration ${toTimestamp.minus(repository.getLastInappDismissTime())} ms"
        )
        repository.saveInAppStateChangeTime(toTimestamp)
    }

    override fun onErrorResponse(error: com.android.volley.VolleyError) {
        // A failed HTML fetch is logged against the loader held in target, and the cached web view
        // is then destroyed.
        LogExtensions.logIssue(target as HtmlLoader, "Failed to fetch HTML content for In-App: $error. Destroying.", null)
        WebViewHolder.destroy()
    }

    override fun onWaitFinished() {
        // Runs the waiting work held in target once the activation barrier reports that waiting is
        // over.
        WaitingWork.run(target as WaitingWork)
    }

    /**
     * Handles one incoming Pigeon message per kind. Kinds 16, 17, 19 and 20 create a native object
     * and register it under the identifier sent from Dart, kind 18 answers an SSL error query, and
     * kind 26 and the default pass the message to generated handlers.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            16 -> {
                val api = target as ApiBinding
                // The message is cast outside the try, so a malformed message throws here instead
                // of being sent back as an error reply.
                val identifier = (message as List<Any?>)[0] as Long
                // Any Throwable becomes an error reply instead of propagating. A FlutterError keeps
                // its code, message and details; anything else reports its class name, its text,
                // its cause and its stack trace.
                val response: List<Any?> = try {
                    api.pigeonRegistrar.instanceManager.addInstance(identifier, ClientProxy(api))
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is FlutterError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                // The reply is a one-element list holding null on success, or the three-element
                // error list built above.
                reply.reply(response)
            }
            17 -> {
                val api = target as ApiBinding
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val channelName = args[1] as String
                val response: List<Any?> = try {
                    // The channel name is the second message element; the new JavaScript channel
                    // is registered under the first.
                    api.pigeonRegistrar.instanceManager.addInstance(identifier, JavaScriptChannel(channelName, api))
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is FlutterError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(response)
            }
            18 -> {
                // Both arguments are cast before the try, so only the ordinal mapping and the
                // error check can become an error reply.
                val args = message as List<Any?>
                var nativeValue = 0
                val error = args[0] as SslError
                val errorType = args[1] as SslErrorType
                val response: List<Any?> = try {
                    // The mapping goes by ordinal, so reordering SslErrorType changes the native
                    // value used. Ordinal 4 keeps 0, ordinal 6 produces an error reply, and
                    // unknown ordinals pass -1.
                    when (errorType.ordinal) {
                        0 -> nativeValue = 4
                        1 -> nativeValue = 1
                        2 -> nativeValue = 2
                        3 -> nativeValue = 5
                        4 -> {}
                        5 -> nativeValue = 3
                        6 -> throw IllegalArgumentException("$errorType doesn't represent a native value.")
                        else -> nativeValue = -1
                    }
                    // On success, the reply holds one Boolean: whether the SSL error includes the
                    // mapped native error value.
                    listOf(error.hasError(nativeValue))
                } catch (e: Throwable) {
                    if (e is FlutterError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(response)
            }
            19 -> {
                val api = target as ApiBinding
                val identifier = (message as List<Any?>)[0] as Long
                val response: List<Any?> = try {
                    // The process-wide WebStorage instance is registered under the identifier, so
                    // every identifier sent here refers to that same object.
                    api.pigeonRegistrar.instanceManager.addInstance(identifier, WebStorage.getInstance())
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is FlutterError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(response)
            }
            20 -> {
                val api = target as WebChromeClientProxyApi
                val identifier = (message as List<Any?>)[0] as Long
                val response: List<Any?> = try {
                    // A new chrome client wrapping the proxy API is created and registered for
                    // each message.
                    api.pigeonRegistrar.instanceManager.addInstance(identifier, WebChromeClientProxyApi.WebChromeClientImpl(api))
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is FlutterError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(response)
            }
            // Kind 26 goes to the config-converter handler; every other unlisted kind goes to the
            // initial deep link handler.
            26 -> Pigeon.AppMetricaConfigConverterPigeon.handleMessage(target as Pigeon.AppMetricaConfigConverterPigeon, message, reply)
            else -> Pigeon.InitialDeepLinkHolderPigeon.handleMessage(target as Pigeon.InitialDeepLinkHolderPigeon, message, reply)
        }
    }
}
