/*
 * Packs many unrelated suspend actions into one callable object. The constructor stores an integer
 * kind and up to three untyped slots, and invoke switches on kind, casts those slots and its
 * single argument to the types that branch expects, and runs it. The branches clear a Room
 * database, complete a deferred, bridge window layout callbacks into a channel, collect push
 * tokens, read and update a DataStore, bind the Firebase sessions lifecycle service, write a
 * setting, run startup work, set up a push service, register an ad measurement source, and append
 * to a log file. Branches share no state inside this class. If a slot holds the wrong type for its
 * kind, the cast fails with ClassCastException.
 */
@file:OptIn(InternalCoroutinesApi::class)

package A0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.util.Log
import android.view.InputEvent
import androidx.datastore.core.ActorConsumerBlock
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DecrementCollectorBlock
import androidx.datastore.core.Final
import androidx.datastore.core.Message
import androidx.datastore.core.NotFinalPredicate
import androidx.datastore.core.ReadException
import androidx.datastore.core.ReadStateBlock
import androidx.datastore.core.StaleStatePredicate
import androidx.datastore.core.State
import androidx.datastore.core.StateValueFlow
import androidx.datastore.core.UnInitialized
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.room.ClearAllTablesBlock
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.execSQL
import androidx.window.layout.WindowInfoTrackerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.AppDeletedListener
import com.google.firebase.sessions.ClientUpdateHandler
import com.google.firebase.sessions.FirebaseSessions
import com.google.firebase.sessions.SessionLifecycleClient
import com.google.firebase.sessions.SessionLifecycleService
import com.google.firebase.sessions.SessionLifecycleServiceBinderImpl
import com.google.firebase.sessions.SessionsActivityLifecycleCallbacks
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.FileLogger
import logging.LogFiles

/**
 * The role of holder, target and argument depends on kind, so a maintainer adding a constructor
 * must match the slot order that the matching invoke branch casts. Any kind outside 0 to 14 falls
 * to the logging branch. label is read only by that branch, where it holds the log level.
 */
class DispatchingSuspendLambda private constructor(
    @JvmField val kind: Int,
    @JvmField var label: Int,
    @JvmField var holder: Any?,
    @JvmField var target: Any?,
    @JvmField val argument: Any?
) : suspend (Any?) -> Any? {

    /**
     * Kind 5 reads its DataStore from argument, not target, and collects into the FlowCollector
     * passed to invoke.
     */
    constructor(dataStore: DataStoreImpl) : this(5, 0, null, null, dataStore)

    /**
     * Kind 6 keeps the store in target and the update transform in argument, which is forwarded
     * unchanged into the queued message.
     */
    constructor(dataStore: DataStoreImpl, transform: suspend (Any?) -> Any?) : this(6, 0, null, dataStore, transform)

    constructor(target: Any?, argument: Any?, kind: Int) : this(kind, 0, null, target, argument)

    constructor(holder: Any?, target: Any?, argument: Any?, kind: Int) : this(kind, 0, holder, target, argument)

    /**
     * Kind 2 runs block in the scope passed to invoke and completes deferred with its outcome.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?) :
        this(2, 0, null, deferred, block)

    /**
     * The level goes into label, the only branch that reuses that field. For example, level 6
     * later prints as "E".
     */
    constructor(logger: FileLogger, level: Int, message: String) : this(15, level, null, logger, message)

    override suspend operator fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = arg1 as Transactor
                val database = target as RoomDatabase

                // The invalidation tracker is synced only when no transaction is open yet, so the
                // clear starts from a current tracker state.
                if (!connection.inTransaction()) {
                    database.invalidationTracker.sync()
                }
                // Every named table is cleared inside one IMMEDIATE transaction, so the whole
                // clear either commits or fails as a single unit.
                connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, ClearAllTablesBlock(argument as Array<String>, null))
                // checkpoint and vacuum only outside of an enclosing transaction
                if (connection.inTransaction()) {
                    return Unit
                }
                // A full WAL checkpoint runs first, so VACUUM compacts a main file that already
                // holds the cleared state.
                connection.execSQL("PRAGMA wal_checkpoint(FULL)")
                connection.execSQL("VACUUM")
                val tracker = database.invalidationTracker
                // Observers are told about the cleared tables only after the maintenance steps
                // succeed. An exception from either execSQL skips this refresh.
                tracker.implementation.refreshInvalidationAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
                return Unit
            }
            1 -> {
                val result = target as Ref.ObjectRef<Any?>

                // The result is written into the shared Ref rather than returned, so the caller
                // reads element after invoke finishes.
                result.element = (argument as C0.k_2).a()
                return Unit
            }
            2 -> {
                val scope = arg1 as CoroutineScope
                val deferred = target as CompletableDeferred<Any?>
                val block = argument as suspend (CoroutineScope) -> Any?

                deferred.completeWith(runCatching { block(scope) })
                return Unit
            }
            3 -> {
                val scope = arg1 as ProducerScope<Any?>
                val tracker = target as WindowInfoTrackerImpl

                // trySend does not suspend, so layout updates that the channel cannot take are not
                // delivered and the callback thread is never blocked.
                val listener = Consumer<Any?> { scope.trySend(it) }
                // Runnable::run runs each callback on whatever thread the backend calls it from.
                tracker.windowBackend.registerLayoutChangeCallback(argument as Activity, Runnable::run, listener)
                // awaitClose keeps this producer alive until the channel closes, then unregisters
                // the same listener instance that was registered.
                scope.awaitClose { tracker.windowBackend.unregisterLayoutChangeCallback(listener) }
                return Unit
            }
            4 -> {
                val scope = arg1 as CoroutineScope

                val handlers: List<push.PushService> = sdk.Core.pushServices
                if (handlers.isEmpty()) {
                    // With no handlers, an empty map is returned before the stopwatch starts, so
                    // no timing is logged.
                    return emptyMap<String, String>()
                }
                cloud.galvenor.mobile_sdk.utils.Stopwatch.start("GET_PUSH_TOKENS")
                val context = target as Context
                // One async request starts per handler, all in the caller's scope, so they run
                // concurrently.
                val requests = handlers.map { handler ->
                    scope.async(block = push.PushTokenRequest(handler, context, argument, null, 2) as suspend CoroutineScope.() -> Any?)
                }
                val results = cloud.galvenor.mobile_sdk.utils.DeferredUtils.awaitAllWithTimeout(requests, 5000L) as Iterable<Pair<*, *>>
                // services without a token are left out
                val tokens = results.mapNotNull { pair ->
                    val name = pair.first as String
                    // Each result pair holds the service name first and its token, possibly null,
                    // second. For example, ("a","t1") and ("b","") give {"a"="t1"}.
                    val token = pair.second as String?
                    if (token != null && token.length != 0) Pair(name, token) else null
                }.toMap()
                val elapsed = cloud.galvenor.mobile_sdk.utils.Stopwatch.stop("GET_PUSH_TOKENS")
                logging.LogExtensions.logInfo(scope, "Push tokens $tokens received in $elapsed")
                return tokens
            }
            5 -> {
                val collector = arg1 as FlowCollector<Any?>
                val dataStore = argument as DataStoreImpl

                // The starting state is read in the store's own coroutine context rather than the
                // collector's.
                val startState = withContext(
                    dataStore.scope.coroutineContext,
                    ReadStateBlock(dataStore, null, 2) as suspend CoroutineScope.() -> Any?
                ) as State
                // Only this state emits a first value. UnInitialized and ReadException throw, and
                // Final ends the flow with nothing emitted. Any other state goes straight to the
                // update chain without an initial value.
                if (startState is Data) {
                    collector.emit(startState.value)
                } else {
                    if (startState is UnInitialized) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (startState is ReadException) {
                        throw startState.readException
                    }
                    if (startState is Final) {
                        return Unit
                    }
                }
                // ReadStateBlock runs when the cache flow starts, before the cache flow emits
                // anything.
                val cacheFlow = dataStore.inMemoryCache.flow.onStart(ReadStateBlock(dataStore, null, 0) as suspend FlowCollector<State>.() -> Unit)
                // The flow ends at the first state the predicate rejects.
                val filteredFlow = cacheFlow.takeWhile(NotFinalPredicate(2, null, 0) as suspend (State) -> Boolean)
                // Leading states are dropped while the predicate built from startState holds. This
                // keeps the start value, already emitted above, from being sent twice.
                val remainingFlow = filteredFlow.dropWhile(StaleStatePredicate(startState, null, 5) as suspend (State) -> Boolean)
                val valueFlow = StateValueFlow(remainingFlow)
                // onCompletion runs DecrementCollectorBlock however the flow ends, normally, with
                // an error, or by cancellation.
                val updates = valueFlow.onCompletion(DecrementCollectorBlock(dataStore, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                collector.emitAll(updates)
                return Unit
            }
            6 -> {
                val scope = arg1 as CoroutineScope
                val dataStore = target as DataStoreImpl

                val ack = CompletableDeferred<Any?>()
                // The message carries the transform, the ack to complete, the state visible when
                // it was queued, and the caller's context.
                val message = Message.Update(argument as suspend (Any?) -> Any?, ack, dataStore.inMemoryCache.currentState, scope.coroutineContext)
                val actor = dataStore.writeActor
                val sendResult = actor.messageQueue.trySend(message)
                // A closed queue rethrows its close cause, or a ClosedSendChannelException when it
                // closed without one.
                sendResult.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                check(sendResult.isSuccess)
                // the first queued message starts the consumer
                if (actor.remainingMessages.delegate.getAndIncrement() == 0) {
                    actor.scope.launch(block = ActorConsumerBlock(actor, null, 8) as suspend CoroutineScope.() -> Unit)
                }
                // The caller suspends until the consumer completes ack, and gets back whatever
                // value or exception it was completed with.
                return ack.await()
            }
            7 -> {
                target as androidx.work.CoroutineWorker
                throw IllegalStateException("Not implemented")
            }
            8 -> {
                val sessions = holder as FirebaseSessions
                val settings = sessions.settings

                val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
                // Lifecycle setup is skipped unless at least one registered subscriber has data
                // collection enabled.
                if (subscribers.values.none { it.subscriber.isDataCollectionEnabled }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.updateSettings()
                // A local override takes precedence, then the remote value, and true applies only
                // when both are null.
                val enabled = settings.localOverrideSettings.sessionEnabled ?: settings.remoteSettings.sessionEnabled ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val backgroundContext = target as CoroutineContext
                    val client = SessionLifecycleClient(backgroundContext)
                    val binder = argument as SessionLifecycleServiceBinderImpl
                    val messenger = Messenger(ClientUpdateHandler(backgroundContext))
                    val connection = client.serviceConnection
                    val appContext = binder.appContext
                    val intent = Intent(appContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The action is set to this process id as a string, and setPackage keeps the
                    // intent within the app's own package.
                    intent.action = android.os.Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(appContext.packageName)
                    val bound = try {
                        // A SecurityException counts as a failed bind rather than propagating.
                        appContext.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        false
                    }
                    if (!bound) {
                        try {
                            // unbindService runs even after a failed bind. The
                            // IllegalArgumentException it can throw is caught and logged.
                            appContext.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    // The client is stored even when binding failed. A pending foreground is sent
                    // once and then cleared.
                    SessionsActivityLifecycleCallbacks.lifecycleClient = client
                    if (SessionsActivityLifecycleCallbacks.hasPendingForeground) {
                        SessionsActivityLifecycleCallbacks.hasPendingForeground = false
                        // The foreground event is sent once and the flag is reset before sending,
                        // so it is not repeated later.
                        client.sendLifecycleEvent(1)
                    }
                    val app = sessions.firebaseApp
                    val listener = AppDeletedListener()
                    app.checkNotDeleted()
                    // The listener is added only after checkNotDeleted returns.
                    app.lifecycleListeners.add(listener)
                }
                return Unit
            }
            9 -> {
                val scope = arg1 as CoroutineScope
                val collector = target as FlowCollector<Any?>

                // produceImpl opens the producer in the given scope, and emitAll forwards each
                // element to the collector until the channel closes.
                collector.emitAll((argument as ChannelFlow<Any?>).produceImpl(scope))
                return Unit
            }
            10 -> {
                // The stage is marked before the write, so it is recorded even if putString fails.
                sdk.InitTracker.markStage(sdk.InitState.APP_STARTED)
                prefs.SettingsWriter.putString(holder as Context, target as String, argument as String)
                return Unit
            }
            11 -> {
                val context = holder as Context
                val config = target as cloud.galvenor.mobile_sdk.GalvenorConfiguration
                val services = argument as List<*>

                // InitWork runs with the context, configuration and service list. The second
                // argument is a lambda that yields false.
                return cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler.runCatchingSuspend(
                    startup.InitWork(context, config, services, null),
                    { false }
                )
            }
            12 -> {
                val scope = arg1 as CoroutineScope
                val service = target as push.PushService
                val context = argument as Context

                val result = runCatching {
                    // Only a FirebaseService passes this cast. Any other service type fails here,
                    // and the exception is logged below without stopping the caller.
                    service as firebase.FirebaseService
                    FirebaseApp.initializeApp(context)
                    Unit
                }
                // On failure, the issue is logged and null is returned. On success, the result is
                // Unit.
                return result.onFailure {
                    logging.LogExtensions.logIssue(scope, "initPushServices: ${service.name} failed to initialize", it)
                }.getOrNull()
            }
            13 -> {
                val context = holder as Context

                val provider = target as firebase.FirebaseProvider
                val pushToken = push.PushToken(provider, argument as String)
                // The work is launched on a separate scope, so invoke returns without waiting for
                // it.
                sdk.Core.callScope.launch { work.SuspendAction(context, pushToken.provider, pushToken.token, null, 13).invoke(this) }
                return Unit
            }
            14 -> {
                val manager = (holder as MeasurementManagerFutures).mMeasurementManager

                // registerSource is called on the manager taken from the MeasurementManagerFutures
                // held in holder.
                manager.registerSource(target as Uri, argument as InputEvent)
                return Unit
            }
            else -> {
                val logger = target as FileLogger
                val currentFile = logger.currentFile

                // The target file is recomputed before every write, so entries follow whatever
                // file LogFiles.logFile picks at that moment.
                currentFile.lazySet(
                    LogFiles.logFile(logger.location, LogFiles.todayFileName())
                )
                val level = label
                val message = argument as String
                runCatching {
                    FileOutputStream(currentFile.get() as File, true).use { stream ->
                        val date = SimpleDateFormat("MM.dd.yyyy HH:mm:ss:SSS", Locale.getDefault())
                            .format(Date(System.currentTimeMillis()))
                        // Level 4 maps to I, level 6 to E, and any other level to V. For example,
                        // level 3 prints as V.
                        val levelName = if (level != 4) (if (level != 6) "V" else "E") else "I"
                        // Each entry is one UTF-8 line in the form date, level letter, message.
                        // For example, "01.02.2024 10:00:00:123 I: started".
                        stream.write("$date $levelName: $message \n".toByteArray(Charsets.UTF_8))
                    }
                }.onFailure { it.printStackTrace() }
                return Unit
            }
        }
    }
}
