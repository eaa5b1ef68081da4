/*
 * Runs one of ten deferred operations picked by caseIndex. Its inputs come from receiver, firstArg
 * and secondArg, whose expected types differ per case; the casts throw ClassCastException on a
 * mismatch. The cases cover message parsing, resolving a Java generic supertype, handling and
 * clicking push messages, SDK init, push receipt, visit tracking, push token updates and OkHttp
 * certificate chain cleaning. The push and init cases share state on Core: its push service list,
 * call and init scopes, init flag and lifecycle manager. Cases 5 and 7 launch their work only when
 * InitStatus reports that init has been called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galvenor.tasks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import cloud.galvenor.mobile_sdk.models.TrackVisitData
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import com.google.firebase.messaging.RemoteMessage
import descriptors.ClassDeclaration
import events.Dispatch
import firebase.FirebaseProvider
import firebase.FirebaseService
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.TimeZone
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.LogExtensions
import logs.EventLog
import managers.ConfigurationStore
import managers.InitManager
import managers.PushClickTask
import managers.TrackVisitTask
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import proto.BaseMessageParser
import proto.MessageParser
import push.PushMessage
import push.PushProvider
import reflect.ClassImpl
import reflect.IndexedAction
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import reflect.ReflectionUtils
import reflect.TypeImpl
import sdk.ContextCallback
import sdk.ContextTask
import sdk.Core
import sdk.InitState
import sdk.InitTracker
import sdk.SdkCallback
import sdk.SdkChecks
import serialization.Components
import startup.InitCoroutine
import state.InitStatus
import types.KotlinType
import util.DebugLog
import util.StringJoins
import work.SuspendAction

// Deferred action; caseIndex selects which of the bundled actions runs.
class GalvenorAction (
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val caseIndex: Int
): Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any caseIndex outside 0 to 8, such as 9 or -1, falls to the last branch, so an unknown index
     * still needs a CertificatePinner receiver.
     */
    override fun invoke(): Any? {

        // Stays null where a branch does not assign it, which is case 6 when there is no stored
        // configuration or endpoint id; other branches can also return null from the calls they
        // make.
        var result: Any? = null

        when (caseIndex) {
            // Parses a message from the byte stream with the extension registry found through
            // secondArg's context components. The receiver must also be a BaseMessageParser, or
            // the second cast fails.
            0 -> {

                val parser = receiver as MessageParser
                val stream = firstArg as ByteArrayInputStream
                val registry = ((secondArg as MemberScope).context.components as Components).extensionRegistry

                result = (parser as BaseMessageParser).parseFrom(stream, registry)
            }
            1 -> {

                val type = firstArg as TypeImpl
                val owner = secondArg as ClassImpl

                // Maps a Kotlin supertype to the java.lang.reflect.Type of owner's Java class, so
                // the result keeps its generic arguments.
                val supertype = (receiver as KotlinType).typeConstructor().declaration()
                // Any declaration that is not a ClassDeclaration ends here with an internal
                // reflection error.
                if (supertype !is ClassDeclaration) {
                    throw KotlinReflectionInternalError("Supertype not a class: ${supertype}")
                }

                val superClass = ReflectionUtils.toJavaClass(supertype)
                    ?: throw KotlinReflectionInternalError("Unsupported superclass of ${type}: ${supertype}")

                val jClass = owner.jClass

                // Java keeps the superclass apart from the interfaces, so a supertype that is not
                // the direct superclass is looked up among the interfaces. For class Foo : Bar(),
                // Baz<String>, asking for Baz finds index 0 in interfaces and returns
                // genericInterfaces[0], which is Baz<String>; asking for Bar returns
                // genericSuperclass.
                val superType = if (jClass.superclass != superClass) {

                    val indexOfSuperInterface = jClass.interfaces.indexOf(superClass)

                    if (indexOfSuperInterface < 0) {
                        throw KotlinReflectionInternalError("No superclass of ${type} in Java reflection for ${supertype}")
                    }
                    // genericInterfaces lists entries in the same order as interfaces, so the
                    // index found above picks the generic form of the same interface.
                    jClass.genericInterfaces[indexOfSuperInterface]
                } else {
                    jClass.genericSuperclass
                }

                result = superType
            }
            // Handles an incoming push. It returns false for a null or unconvertible message;
            // otherwise it returns the handler's result for receiver's activity map and
            // secondArg's context.
            2 -> {

                SdkChecks.checkCall("handleRemoteMessage", false)
                val channelActivities = ArrayList<Any?>(0)

                LogExtensions.logInfo(
                    Core,
                    "handleRemoteMessage. channelId: demo_notification_channel, channelName: Demo Notifications, channelDescription: Demo Messages appear in this channel, defaultActivity: MainActivity, activities: " + channelActivities.joinToString(", ")
                )

                // A null message is rejected before any conversion is tried.
                result = if (firstArg == null) {
                    LogExtensions.logInfo(
                        Core,
                        "Cannot handle null message"
                    )
                    false
                } else {
                    // An empty service list only logs a warning; the conversion below then yields
                    // null for any message that is not already a PushMessage.
                    if (Core.pushServicesDelegate.getValue(Core.properties[1]).isEmpty()) {
                        Core.logWarning("No push converters found")
                    }
                    // A PushMessage passes through unchanged. Otherwise each registered service is
                    // tried in order and the first non-null conversion wins, and only
                    // RemoteMessage inputs are converted at all. Each service must be a
                    // FirebaseService, or the cast throws.
                    val converted = if (firstArg !is PushMessage) {
                        (Core.pushServicesDelegate.getValue(Core.properties[1]) as Iterable<*>)
                            .firstNotNullOfOrNull { service ->
                                service as FirebaseService
                                if (firstArg is RemoteMessage) {
                                    LoggingExceptionHandler.runCatching(null, IndexedAction(11, firstArg)) as PushMessage?
                                } else null
                            }
                    } else firstArg

                    if (converted == null) {
                        Core.logWarning("Cannot convert message: $firstArg")
                        false
                    } else {
                        DebugLog.debug(Core, "Try to handle converted message: $converted")
                        val context = secondArg as Context
                        val activities = receiver as Map<*, *>
                        // runBlocking holds the calling thread until the handler finishes on the
                        // call scope's context. The handler's Boolean may be null, and that null
                        // becomes the return value.
                        runBlocking(
                            Core.callScope.coroutineContext,
                            SuspendAction(context, converted, activities, null, 11)
                        ) as Boolean?
                    }
                }
            }
            // Initializes the SDK only in the app's main process: it sets up components and push
            // services, launches the init coroutine, then creates or re-registers the lifecycle
            // manager. It returns Unit even when init is skipped.
            3 -> {

                val configuration = secondArg as GalvenorConfiguration
                val services = firstArg as List<*>

                SdkChecks.checkCall("init", true)
                val context = receiver as Context

                val processName = SdkChecks.currentProcessName(context)
                // The string resource names the main process. When it is blank, the package name
                // is used instead, so package com.example.app gives mainProcessName
                // com.example.app.
                var mainProcessName = context.getString(2131951817)
                if (mainProcessName.isBlank()) mainProcessName = context.packageName
                // An unknown process name counts as not the main process, so init is skipped.
                val isInMainProcess = if (processName != null) {
                    SdkChecks.equalsAny(
                        processName,
                        arrayOf(
                            mainProcessName,
                            StringJoins.joinParts(context.packageName, ":", mainProcessName),
                            StringJoins.joinPair(context.packageName, mainProcessName)
                        ),
                        false
                    )
                } else false
                if (!isInMainProcess) {
                    Core.logWarning("Skip Galvenor init not in main process! Current process $processName")
                } else {
                    cloud.galvenor.mobile_sdk.utils.Stopwatch.start("INIT_SDK")

                    Core.initComponents(context.applicationContext)
                    val pushProcessors = Core.selectPushServices(services)

                    val savedServices = Core.pushServicesDelegate
                    // The stored push service list is written only while it is empty. A later init
                    // with other services therefore keeps the first non-empty selection.
                    if ((savedServices.value as List<*>).isEmpty() && pushProcessors.isNotEmpty()) {
                        savedServices.value = pushProcessors
                    }

                    val firstInitCall = Core.firstInitCall
                    val isFirstInitCall = firstInitCall.get()
                    val servicesText = services.joinToString(", ", transform = SdkCallback.describe)
                    val sdkVersion = LoggingExceptionHandler.runCatching("", IndexedAction(15, Core)) as String

                    DebugLog.debug(
                        Core,
                        "init in $processName. firstInitCall: $isFirstInitCall, configuration: $configuration, pushServices: $servicesText, SdkVersion:$sdkVersion, CommonSdkVersion:1.0.2"
                    )

                    // The flag is read a second time here, after the log line. When it is unset,
                    // the save-config stage is marked; when it is set, InitManager handles a
                    // repeated init.
                    if (!firstInitCall.get()) {
                        InitTracker.markStage(InitState.SAVE_GALVENOR_CONFIG)
                    } else {
                        (Core.initManagerDelegate.getValue(Core, Core.properties[0]) as InitManager).handleRepeatedInit()
                    }
                    // The init coroutine runs on the init scope without blocking this call. Both
                    // completion handlers run once it ends, whether it finishes normally, fails or
                    // is cancelled.
                    val initJob = Core.initScope.launch(
                        block = InitCoroutine(configuration, context, services, null)
                    )
                    initJob.invokeOnCompletion(SdkCallback(1, 10))
                    initJob.invokeOnCompletion(ContextCallback(context, 0))

                    // Lifecycle wiring needs an Application; with any other application context it
                    // is skipped.
                    val application = context.applicationContext as? Application
                    if (application != null){
                        val registry = ProcessLifecycleOwner.newInstance.registry
                        val currentManager = Core.lifecycleManager
                        // On the first init the manager is built from the calling Activity's class
                        // name and intent when the context is an Activity. It gets true when the
                        // process was not resumed at call time.
                        if (currentManager == null) {
                            val activity = context as? Activity
                            val isForeground = registry.state == Lifecycle.State.RESUMED
                            // A resumed process with a non-Activity context leaves no current
                            // activity to capture, so an error is logged.
                            if (isForeground && activity == null) {
                                Core.logError("Incorrect context type for calling init in this place")
                            }
                            if (isForeground || context !is Application) {
                                Core.logWarning(
                                    "We recommend to call Galvenor.init() synchronously from Application.onCreate. If you can't do so, don't forget to call Galvenor.initPushServices from Application.onCreate"
                                )
                            }
                            LogExtensions.logInfo(Core, "init. init lifecycleManager")
                            Core.lifecycleManager = LifecycleManager(
                                activity?.javaClass?.name,
                                activity?.intent,
                                !isForeground
                            )
                        } else {
                            // A repeated init unregisters the existing manager from both sources
                            // and flags it as reinitialized. The registration below then leaves it
                            // attached once rather than twice.
                            application.unregisterActivityLifecycleCallbacks(currentManager)
                            registry.removeObserver(Core.lifecycleManager ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized"))
                            (Core.lifecycleManager ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized")).isReinitialized = true
                        }
                        // The same manager receives both per-activity callbacks and process
                        // lifecycle events.
                        application.registerActivityLifecycleCallbacks(Core.lifecycleManager ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized"))
                        registry.addObserver(Core.lifecycleManager ?: throw UninitializedPropertyAccessException("lateinit property lifecycleManager has not been initialized"))
                    }
                }

                result = kotlin.Unit
            }
            // Handles a notification tap. An intent without the uniq_push_key extra returns false
            // and runs nothing. Otherwise a PushClickTask with the optional button key runs
            // through the exception handler, and true is returned after it.
            4 -> {

                EventLog.log(receiver as Core, "onPushClicked with intent")

                val intent = firstArg as Intent

                val galvenorUniqueIdentifier = intent.getStringExtra("uniq_push_key")

                result = if (galvenorUniqueIdentifier != null) {

                    val context = secondArg as Context
                    val buttonUniqueIdentifier = intent.getStringExtra("uniq_push_button_key")
                    LoggingExceptionHandler.runCatching(
                        PushClickTask(
                            context,
                            Core,
                            galvenorUniqueIdentifier,
                            buttonUniqueIdentifier
                        )
                    )

                    true
                } else false

            }
            5 -> {

                val context = receiver as Context

                // Components are initialized on every receipt. The follow-up ContextTask launches
                // on the call scope only when InitStatus says init has been called.
                Core.initComponents(context)

                EventLog.log(
                    firstArg as Core,
                    "onPushReceived. uniqKey: ${secondArg as String?}"
                )

                if (!InitStatus.initNeverCalled()) {
                    Core.callScope.launch(block = ContextTask(context, null, 1))
                }

                result = kotlin.Unit
            }
            6 -> {

                // A visit is tracked only when a stored configuration with an endpoint id exists;
                // otherwise nothing is submitted.
                val configuration = ConfigurationStore.load()
                if (configuration != null) {
                    val endpointId = configuration.endpointId
                    if (endpointId != null) {
                        val context = receiver as Context
                        val visitSource = firstArg as String?
                        val visitDetail = secondArg as String?
                        val applicationContext = context.applicationContext
                        // The device's default zone id, such as Europe/Berlin, is sent together
                        // with the endpoint and the visit source and detail from firstArg and
                        // secondArg.
                        val timeZoneId = TimeZone.getDefault().id
                        val trackVisitData = TrackVisitData(timeZoneId, endpointId, visitSource, visitDetail, 11)
                        Dispatch.submit(TrackVisitTask(applicationContext, trackVisitData))
                        result = kotlin.Unit
                    }
                }
            }
            // Updates the push token. Blank tokens and calls made before any init are logged and
            // dropped, and so is a token whose provider has no matching registered service.
            7 -> {

                val context = receiver as Context

                Core.initComponents(context)

                val token = firstArg as String
                val provider = secondArg as PushProvider

                LogExtensions.logInfo(Core, "updatePushToken token: ${token} with provider ${provider}")

                // Trimming first means a token of only spaces counts as empty and is skipped
                // before the init check.
                if (token.trim().length == 0) {
                    LogExtensions.logIssue(
                        Core,
                        "Token is empty! Skipping update token.",
                        null
                    )
                } else if (!InitStatus.initNeverCalled()) {
                    // Looks for a registered service whose key equals FirebaseProvider.KEY. The
                    // provider cast throws ClassCastException for any other provider type once a
                    // service is checked.
                    val pushTokenProvider = (Core.pushServices as Iterable<*>).firstOrNull {
                        provider as FirebaseProvider
                        FirebaseProvider.KEY == (it as FirebaseService).key
                    }
                    if (pushTokenProvider == null) {
                        provider as FirebaseProvider
                        LogExtensions.logIssue(
                            Core,
                            "Unknown token provider ${FirebaseProvider.KEY}. Skipping token update.",
                            null
                        )
                    } else {
                        // The update runs on the call scope without being awaited; invoke returns
                        // Unit at once.
                        Core.callScope.launch(
                            block = SuspendAction(context, provider, token, null, 13) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    LogExtensions.logIssue(
                        Core,
                        "Galvenor init was never called. Skipping update token.",
                        null
                    )
                }

                result = kotlin.Unit
            }
            8 -> {

                // Uses the unchanged chain when the pinner has no cleaner or the cleaner returns
                // null. Every entry is then cast to X509Certificate, which throws for other
                // certificate types.
                var certificates = firstArg as List<*>
                val cleaner = (receiver as CertificatePinner).certificateChainCleaner
                if (cleaner != null) {
                    // secondArg is the hostname the chain is cleaned for.
                    val cleaned = cleaner.clean(certificates as List<Certificate>, secondArg as String)
                    if (cleaned != null) {
                        certificates = cleaned
                    }
                }

                result = certificates.map { it as X509Certificate }
            }
            else -> {

                // Cleans the handshake's peer chain for the address's host. The !! needs the
                // pinner to have a cleaner and throws NullPointerException otherwise.
                val cleaner = (receiver as CertificatePinner).certificateChainCleaner!!
                val peerCertificates = (firstArg as Handshake).peerCertificates

                result = cleaner.clean(peerCertificates, (secondArg as Address).url.host)
            }
        }
        return result
    }
}
