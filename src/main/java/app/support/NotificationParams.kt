/*
 * Every instance pairs a kind code with a single target, and each method casts target to the type
 * it needs, so a method works only on an instance whose constructor stored that type. The largest
 * group reads notification fields from a Bundle by key. It falls back from the "gcm.n." prefix to
 * "gcm.notification.", then parses the text into integers, longs, booleans, JSON arrays, light
 * settings, vibrate timings or localized strings. Other methods log to or record deep links on a
 * MeasurementHub, or route menu hover and toolbar callbacks. The rest build property or function
 * references from descriptors, or complete Flutter, Volley and task results. Several listener
 * overrides are intentionally empty.
 */
package app.support

import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.Toolbar
import app.callbacks.ForwardingCallback
import io.flutter.plugin.common.MethodChannel
import app.common.ValueHolder
import concurrent.handler.HandlerExecutor
import app.core.ContextFactory
import app.core.SharedCallback
import app.binding.ContactFormBinding
import app.binding.ContactFormBinding as ContactFormBindingImpl
import com.android.volley.ExecutorDelivery
import app.descriptorimpl.ConstructorDescriptor
import app.descriptorimpl.PropertyDescriptor
import app.descriptorimpl.PropertyGetterDescriptor
import app.descriptorimpl.PropertySetterDescriptor
import app.descriptors.DescriptorVisitor
import app.descriptors.FunctionDescriptor
import coil.target.Target
import dagger.internal.InstanceFactory
import com.squareup.moshi.Moshi
import com.google.android.gms.common.api.internal.ListenerHolder
import app.location.LocationSettingsRequester
import app.measurement.ConfigKeys
import app.measurement.ConsentCodec
import app.measurement.ConsentState
import app.measurement.EventLogger
import app.measurement.LogChannel
import app.measurement.LoggingHolder
import app.measurement.MeasurementHub
import app.measurement.MeasurementService
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import app.progress.ProgressCallback
import app.reflect.DeclarationContainer
import app.reflect.FunctionRef
import app.reflect.MutableProperty0Ref
import app.reflect.MutableProperty1Ref
import app.reflect.MutableProperty2Ref
import app.reflect.Property0Ref
import app.reflect.Property1Ref
import app.reflect.Property2Ref
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import app.runnables.DeferredRunnable
import app.runner.TaskRunner
import app.scheduling.SchedulerFactory
import com.google.android.datatransport.runtime.time.WallTimeClock
import app.executor.PendingTask
import com.google.android.gms.tasks.OnSuccessListener
import app.tasks.TaskCallback
import app.text.EditTextHelper
import app.transport.TransportFactory
import app.widget.ListenerRegistry
import androidx.appcompat.widget.MenuItemHoverListener
import app.widget.StateListener
import com.android.volley.Request
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.material.appbar.MaterialToolbar
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONException

/**
 * Shared holder of several small behaviours; [kind] selects which one this instance has
 * and [target] is the object it works on.
 */
open class NotificationParams(@JvmField val kind: Int, @JvmField var target: Any?) :
    DescriptorVisitor,
    com.bumptech.glide.manager.RequestManagerTreeNode,
    com.dexterous.flutterlocalnotifications.PermissionRequestListener,
    Target,
    ListenerHolder.Notifier,
    StateListener,
    MenuItemHoverListener,
    MenuBuilder.Callback,
    OnSuccessListener,
    ProgressCallback,
    androidx.databinding.InverseBindingListener {

    /**
     * Builds the transport chain in dependency order, because each factory needs the one before
     * it: ContextFactory feeds SchedulerFactory, and both feed TransportFactory together with a
     * wall clock. The result is wrapped in a SharedCallback, which becomes the kind 8 target.
     */
    constructor(context: Context) : this(8, kotlin.run {
        val contextFactory = ContextFactory(context, 4)
        val timeSource = InstanceFactory.create(WallTimeClock())
        val schedulerFactory = SchedulerFactory(contextFactory)
        val transportProvider = InstanceFactory.create(TransportFactory(contextFactory, timeSource, schedulerFactory))
        InstanceFactory.create(SharedCallback(14, transportProvider))
    })

    constructor(registry: ListenerRegistry, helper: EditTextHelper) : this(20, helper) {
        // Registering a ForwardingCallback that points back at this instance lets registry events
        // reach the stored helper. The registry itself is not kept.
        registry.addListener(ForwardingCallback(1, this))
    }

    constructor(registry: ListenerRegistry?, task: PendingTask) : this(29, task) {
        // Throws NullPointerException for a null registry, even though only the task is stored.
        Objects.requireNonNull(registry)
    }

    constructor(moshi: Moshi) : this(11, moshi)

    constructor(container: DeclarationContainer) : this(1, container)

    constructor(handler: Handler) : this(2, HandlerExecutor(handler, 3))

    /**
     * The target depends on the kind: 27 stores null, 28 stores a wrapper around
     * TaskRunner.INSTANCE, and any other value stores a counter starting at 0.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            27 -> null
            28 -> io.flutter.view.q_2(TaskRunner.INSTANCE)
            else -> AtomicInteger(0)
        }
    )

    constructor(flag: Boolean) : this(6, AtomicBoolean(flag))

    /**
     * A null bundle throws NullPointerException with message "data". Otherwise the mapping is
     * copied, so later changes to the caller's bundle do not show up here.
     */
    constructor(bundle: Bundle?) : this(5, Bundle(bundle ?: throw NullPointerException("data")))

    constructor(text: EditText) : this(9, EditTextHelper(text))

    companion object {
        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // True when either the short key "gcm.n.e" or its long form "gcm.notification.e" holds
            // exactly "1". A missing key yields null and so counts as false.
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripNotificationPrefix(s: String): String {
            // Removes the six-character "gcm.n." prefix, so "gcm.n.title" becomes "title". Other
            // strings come back unchanged.
            return if (s.startsWith("gcm.n.")) s.substring(6) else s
        }

        /** Wraps the consent state encoded by a single-character code. */
        @JvmStatic
        fun fromConsentCode(s: String?): NotificationParams {
            // Only a string of exactly one character is decoded. Null, empty or longer input gives
            // UNINITIALIZED.
            val state = if (!TextUtils.isEmpty(s) && s!!.length <= 1) ConsentCodec.fromCode(s[0]) else ConsentState.UNINITIALIZED
            return NotificationParams(21, state)
        }
    }

    /**
     * Looks up a string value, trying the long key form only when the exact key is absent.
     */
    fun getNotificationString(s: String): String? {
        var key = s
        val bundle = target as Bundle
        // Only a missing key with the "gcm.n." prefix is rewritten. For example, if "gcm.n.title"
        // is absent but "gcm.notification.title" exists, the long form is read. If neither exists,
        // the short key is read and yields null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternative = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(alternative)) {
                key = alternative
            }
        }
        return bundle.getString(key)
    }

    /**
     * Returns the timings as longs, or null when the field is missing, malformed or too short.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            // Arrays with zero or one element are rejected through the same catch path as
            // malformed JSON. For example, [100] gives null, while [0,100,50] gives three timings.
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = jsonArray.length()
            val timings = LongArray(length)
            for (i in 0 until length) {
                // optLong yields 0 for an element that cannot be read as a number, instead of
                // failing.
                timings[i] = jsonArray.optLong(i)
            }
            return timings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.")
            return null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.")
            return null
        }
    }

    /**
     * Serializes a copy of message whose data holds only the chosen slice of text; the range end
     * is inclusive. For example, text "hello" with range 1..3 puts "ell" into data.
     */
    fun serializeMessage(message: SocketMessage, text: String, textDiffRange: IntRange): String {
        return (target as Moshi).adapter(SocketMessage::class.java).toJson(
            message.copy(data = text.subSequence(textDiffRange).toString())
        )
    }

    /**
     * Returns a copy that keeps only "from" and the keys starting with "google.c.a.". The stored
     * bundle is left unchanged.
     */
    fun filterBundle(): Bundle {
        val bundleExtras = target as Bundle
        val bundle = Bundle(bundleExtras)
        // Keys are taken from the original while removals go to the copy, so the set being
        // iterated is never modified during the loop.
        for (key in bundleExtras.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    override fun complete(granted: Boolean) {
        (target as MethodChannel.Result).success(granted)
    }

    fun deliverResponse(request: Request<*>, response: com.android.volley.Response<*>, callback: Runnable?) {
        // The request is marked delivered before the response runnable is queued on the handler
        // executor.
        request.markDelivered()
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(ExecutorDelivery.ResponseDeliveryRunnable(5, request, response, callback, false))
    }

    /** Picks the log channel for the level index [i] and logs [s] with up to three arguments. */
    fun logEvent(i: Int, s: String?, list: List<*>, fromService: Boolean, fromClient: Boolean) {
        val holder: ValueHolder = target as LoggingHolder
        // Maps the level as follows: i=1 is debug, i=2 is error, i=4 is verbose and i=5 is
        // warning. Every other value, including 3, is info. Each branch first calls requireActive
        // on the hub's logs before taking a channel.
        val channel: LogChannel = when (i - 1) {
            0 -> {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.debug
            }
            // For error and warning, fromService wins over fromClient. The internal channel is
            // used only when neither flag is set.
            1 -> if (fromService) {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.errorFromService
            } else if (!fromClient) {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.errorInternal
            } else {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.error
            }
            3 -> {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.verbose
            }
            4 -> if (fromService) {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.warningFromService
            } else if (!fromClient) {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.warningInternal
            } else {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.warning
            }
            else -> {
                val logs = (holder.value as MeasurementHub).logs
                MeasurementHub.requireActive(logs)
                logs.info
            }
        }
        // The argument order differs by count: with one or two arguments the message comes last,
        // with three it comes first. An empty list, or one with more than three entries, logs only
        // the message and drops the arguments.
        when (list.size) {
            1 -> channel.logOneArg(list[0], s)
            2 -> channel.logTwoArgs(list[0], list[1], s)
            3 -> channel.logThreeArgs(s, list[0], list[1], list[2])
            else -> channel.logMessage(s)
        }
    }

    /**
     * Kind 23 logs locally through an EventLogger. Any other kind forwards to a
     * MeasurementService.
     */
    fun logEventInternal(s: String?, s1: String?, bundle: Bundle?) {
        when (kind) {
            23 -> {
                val logger = target as EventLogger
                if (!TextUtils.isEmpty(s)) {
                    // On this path a non-empty s is refused. Only an empty or null s is allowed
                    // through.
                    throw IllegalStateException("Unexpected call on client side")
                }
                // Records an "_err" event under origin "auto" with the current wall-clock time.
                // The bundle is passed on unchanged, so it may be null.
                logger.logEventNow("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }
            else -> {
                val service = target as MeasurementService
                // Without an app id the event is not sent; an error is logged instead, and only if
                // the service has a hub. With an id, the work is handed to the service's worker.
                if (TextUtils.isEmpty(s)) {
                    val hub = service.hub
                    if (hub != null) {
                        val logs = hub.logs
                        MeasurementHub.requireActive(logs)
                        logs.error.logOneArg(s1, "AppId not known when logging event")
                    }
                } else {
                    service.scheduler().runOnWorker(DeferredRunnable(this, s, s1, bundle))
                }
            }
        }
    }

    fun recordDeepLink(bundle: Bundle, s: String) {
        val hub = target as MeasurementHub
        val worker = hub.worker
        val prefs = hub.prefs
        MeasurementHub.requireActive(worker)
        // Must run on the measurement worker thread, so the preference writes below stay on that
        // thread.
        worker.checkOnWorkerThread()
        // Nothing is recorded while the hub reports itself restricted.
        if (!hub.isRestricted()) {
            val uri: String?
            if (bundle.isEmpty) {
                uri = null
            } else {
                // An empty s falls back to the path "auto". Each bundle entry becomes a query
                // parameter, so {a="1"} with an empty s gives "auto?a=1". Non-string values are
                // read with getString and so do not keep their value.
                val path = if (s.isEmpty()) "auto" else s
                val builder = Uri.Builder()
                builder.path(path)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                uri = builder.build().toString()
            }
            // The URI and its timestamp are written together, which hasSessionStart and
            // shouldUpdateSession depend on.
            if (!TextUtils.isEmpty(uri)) {
                MeasurementHub.requireInitialized(prefs)
                prefs.deepLinkUri.set(uri)
                val timestamp = prefs.deepLinkTimestamp
                timestamp.set(System.currentTimeMillis())
            }
        }
    }

    /**
     * True only when a deep link was recorded and it is older than the configured retention. For
     * example, with timestamp 1000, now 5000 and retention 3000, the age of 4000 exceeds 3000, so
     * the result is true.
     */
    fun shouldUpdateSession(): Boolean {
        if (hasSessionStart()) {
            val hub = target as MeasurementHub
            val currentTimeMillis = System.currentTimeMillis()
            val prefs = hub.prefs
            MeasurementHub.requireInitialized(prefs)
            if (currentTimeMillis - prefs.deepLinkTimestamp.get() > hub.config.getLong(null, ConfigKeys.deepLinkRetention)) {
                return true
            }
        }
        return false
    }

    /**
     * A stored timestamp of zero or less means no deep link has been recorded.
     */
    fun hasSessionStart(): Boolean {
        val prefs = (target as MeasurementHub).prefs
        MeasurementHub.requireInitialized(prefs)
        return prefs.deepLinkTimestamp.get() > 0L
    }

    override fun onStarted(i: Int) {
    }

    override fun onFinished(i: Int) {
    }

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl) {
        val popup = target as CascadingMenuPopup
        val handler = popup.mSubMenuHoverHandler
        // Passing null cancels every pending hover callback, not only those for this menu.
        handler.removeCallbacksAndMessages(null)
        val showing = popup.mShowingMenus
        val size = showing.size
        var i = 0
        // Linear search for the showing entry whose menu is the hovered one. The index ends as -1
        // if there is none.
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (showing[i] as CascadingMenuPopup.CascadingMenuInfo).menu) {
                break
            }
            i++
        }
        // A menu that is not currently showing is ignored.
        if (i == -1) {
            return
        }
        // Moves to the entry after the hovered menu. The hovered menu may be the last one, in
        // which case next is null.
        i++
        val next = if (i < showing.size) showing[i] as CascadingMenuPopup.CascadingMenuInfo else null
        // Posted 200 ms later with menu as the token, so onItemHoverExit can cancel it through
        // removeCallbacksAndMessages(menu) before it runs.
        handler.postAtTime(DeferredRunnable(this, next, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Getters, setters and constructors are all turned into the same kind of function reference
     * through createSerializer.
     */
    override fun visitPropertyGetter(descriptor: PropertyGetterDescriptor, data: Any?): Any? {
        return createSerializer(descriptor, data)
    }

    override fun visitConstructor(descriptor: ConstructorDescriptor, data: Any?): Any? {
        return createSerializer(descriptor, data)
    }

    /**
     * Copies the name field's text into the view model's name input. Nothing happens when the
     * view model is missing.
     */
    override fun onChange() {
        // The binding's name view is read as a TextView, and its current text is converted to a
        // String.
        val binding: ContactFormBinding = target as ContactFormBindingImpl
        val s = (binding.name as TextView).text.toString()
        val viewModel = binding.viewModel
        if (viewModel != null) {
            val inputText = viewModel.nameInput
            // The text is copied only when both the view model and its nameInput are present.
            if (inputText != null) {
                inputText.value = s
            }
        }
    }

    /**
     * Cancels only the delayed hover task posted with this menu as its token.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).mSubMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onSuccess(result: Drawable) {
        (target as MaterialToolbar).setLogo(result)
    }

    override fun createSerializer(descriptor: FunctionDescriptor, data: Any?): Any? {
        // The visitor data must be Unit; any other value fails the cast.
        data as Unit
        return FunctionRef(target as DeclarationContainer, descriptor)
    }

    override fun onMenuModeChange(menu: MenuBuilder?) {
        val toolbar = target as Toolbar
        val presenter = toolbar.mMenuView.mPresenter
        // When there is no presenter or its overflow menu is closed, every menu provider's
        // fragment manager is told that the options menu closed. After that, the toolbar's own
        // callback, if set, is notified in every case.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (provider in toolbar.mMenuHostHelper.mMenuProviders) {
                provider.fragmentManager.dispatchOptionsMenuClosed()
            }
        }
        val callback = toolbar.mMenuBuilderCallback
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Passes the stored availability to the listener, which must be a LocationCallback.
     */
    override fun notifyListener(listener: Any?) {
        (listener as LocationCallback).onLocationAvailability(target as LocationAvailability)
    }

    override fun onProgress(i: Int, f: Float) {
    }

    override fun visitProperty(descriptor: PropertyDescriptor, data: Any?): Any? {
        data as Unit
        val container = target as DeclarationContainer
        // Counts the receivers, from 0 to 2, to choose the reference arity. For example, a member
        // extension property has both receivers and gives a two-receiver reference. A var property
        // gets the mutable variant of the same arity.
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
            (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return MutableProperty0Ref(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutableProperty1Ref(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutableProperty2Ref(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return Property0Ref(container, descriptor)
            }
            if (receiverCount == 1) {
                return Property1Ref(container, descriptor)
            }
            if (receiverCount == 2) {
                return Property2Ref(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: " + descriptor)
    }

    /**
     * A missing value yields null, which is false.
     */
    fun getBoolean(s: String): Boolean {
        val notificationString = getNotificationString(s)
        // Accepts "1", and "true" in any letter case. Every other value, such as "yes" or "0", is
        // false.
        return "1" == notificationString || java.lang.Boolean.parseBoolean(notificationString)
    }

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 18 treats the result as a PendingIntent and starts its sender for an activity
            // result. Any other kind treats the result as a completed void task.
            18 -> {
                val intent = result as PendingIntent
                val requester = target as LocationSettingsRequester
                try {
                    val intentSender = intent.intentSender
                    IntentSenderRequest(intentSender, null, 0, 0)
                    requester.activity.startIntentSenderForResult(intentSender, 11012, null, 0, 0, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure to start the sender is reported on the requester's result with
                    // code "ERROR" and the exception's message.
                    requester.result.error("ERROR", e.message, e)
                }
            }
            else -> {
                // The result must be null or a Void, and the value is not used.
                result as Void?
                ((target as PendingTask).callback as TaskCallback).delegate.onTaskComplete()
            }
        }
    }

    /**
     * Returns null for a missing or empty value. Text that is not a base-10 integer is logged and
     * also gives null.
     */
    fun getInteger(s: String): Int? {
        val notificationString = getNotificationString(s)
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return Integer.parseInt(notificationString)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(s) + "(" + notificationString + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * Parses the value as a JSON array. A missing or empty value gives null, and malformed JSON is
     * logged and gives null.
     */
    fun getJsonArray(s: String): JSONArray? {
        val notificationString = getNotificationString(s)
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return JSONArray(notificationString)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(s) + ": " + notificationString + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Returns the color and the two numbers that follow it, or null when the field is missing or
     * invalid.
     */
    fun getLightSettings(): IntArray? {
        val jsonArray = getJsonArray("gcm.n.light_settings") ?: return null
        val settings = IntArray(3)
        try {
            // Exactly three elements are required. For example, ["#FF0000",100,200] becomes the
            // parsed red color, 100 and 200.
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // parseColor throws IllegalArgumentException for an unknown color string, which the
            // second catch handles. A parsed value equal to -16777216 is also rejected there.
            val colorInt = Color.parseColor(jsonArray.optString(0))
            if (colorInt == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            settings[0] = colorInt
            // optInt yields 0 for an element that cannot be read as a number.
            settings[1] = jsonArray.optInt(1)
            settings[2] = jsonArray.optInt(2)
            return settings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.message + ". Skipping setting LightSettings")
        }
        return null
    }

    override fun onError(error: Drawable?) {
    }

    override fun visitPropertySetter(descriptor: PropertySetterDescriptor, data: Any?): Any? {
        return createSerializer(descriptor, data)
    }

    override fun toString(): String {
        return when (kind) {
            3 -> super.toString() + "{fragment=" + (target as com.bumptech.glide.manager.k_2) + "}"
            else -> super.toString()
        }
    }

    /**
     * Reports an error on the stored Flutter result, with code "permissionRequestInProgress".
     */
    override fun fail() {
        (target as MethodChannel.Result).error("permissionRequestInProgress", "Another permission request is already in progress", null)
    }

    /**
     * Reads the array stored under the key plus "_loc_args" and turns each element into a string.
     * For example, "gcm.n.body" with [1,"x"] gives ["1","x"].
     */
    fun getLocArgs(s: String): Array<Any?>? {
        val jsonArray = getJsonArray(s + "_loc_args") ?: return null
        val length = jsonArray.length()
        val args = arrayOfNulls<Any>(length)
        for (i in 0 until length) {
            args[i] = jsonArray.optString(i)
        }
        return args
    }

    /**
     * Reads the resource name stored under the key plus "_loc_key", using the same prefix
     * fallback.
     */
    fun getLocKey(s: String): String? {
        return getNotificationString(s + "_loc_key")
    }

    /**
     * Parses the event time as a long. A missing or empty value gives null, and unparsable text is
     * logged and gives null.
     */
    fun getEventTime(): Long? {
        val notificationString = getNotificationString("gcm.n.event_time")
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return java.lang.Long.parseLong(notificationString)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + notificationString + ") into a long")
                return null
            }
        }
        return null
    }

    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
        return false
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // A literal value takes priority over any localization key.
        val notificationString = getNotificationString(key)
        if (!TextUtils.isEmpty(notificationString)) {
            return notificationString
        }
        val locKey = getLocKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // Looks the key up as a string resource in the given package. A result of 0 means no such
        // resource.
        val identifier = resources.getIdentifier(locKey, "string", packageName)
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        // Without format arguments the resource is returned as is. With arguments it is formatted,
        // and too few arguments for its placeholders gives null.
        val locArgs = getLocArgs(key) ?: return resources.getString(identifier)
        try {
            return resources.getString(identifier, *locArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e)
            return null
        }
    }
}
