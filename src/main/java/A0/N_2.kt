package A0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.util.Log
import android.view.InputEvent
import com.google.firebase.sessions.SessionLifecycleService
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.FileLogger

/**
 * One suspend function whose behaviour is chosen by kind. Each secondary constructor fixes kind
 * and decides what holder, target and argument hold, and the casts in invoke depend on that
 * pairing.
 */
class N_2 private constructor(
    @JvmField val kind: Int,
    @JvmField var label: Int,
    @JvmField var holder: Any?,
    @JvmField var target: Any?,
    @JvmField val argument: Any?
) : suspend (Any?) -> Any? {

    constructor(dataStore: app.support.F_2) : this(5, 0, null, null, dataStore)

    constructor(dataStore: app.support.F_2, transform: suspend (Any?) -> Any?) : this(6, 0, null, dataStore, transform)

    constructor(target: Any?, argument: Any?, kind: Int) : this(kind, 0, null, target, argument)

    constructor(holder: Any?, target: Any?, argument: Any?, kind: Int) : this(kind, 0, holder, target, argument)

    constructor(deferred: CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?) :
        this(2, 0, null, deferred, block)

    /**
     * In this form label carries the log level rather than a resume state.
     */
    constructor(logger: FileLogger, level: Int, message: String) : this(15, level, null, logger, message)

    override suspend operator fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = arg1 as b0
                val database = target as P_2

                if (!connection.b()) {
                    database.k().a()
                }
                connection.a(a0_2.IMMEDIATE, M(argument as Array<String>, null))
                // checkpoint and vacuum only outside of an enclosing transaction
                if (connection.b()) {
                    return Unit
                }
                // SQLite refuses VACUUM inside an open transaction, so the early return above must
                // stay ahead of these two statements.
                j.b(connection, "PRAGMA wal_checkpoint(FULL)")
                j.b(connection, "VACUUM")
                val tracker = database.k()
                tracker.b.e(tracker.e, tracker.f)
                return Unit
            }
            1 -> {
                val result = target as Ref.ObjectRef<Any?>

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
                val tracker = target as X0.b_2

                val listener = A8.n_2(1, scope)
                (tracker.b as Y0.a_2).b(argument as Activity, o.a_2(1), listener)
                // Suspends until the consumer cancels or closes the channel. The lambda runs then,
                // with the same tracker and listener that were registered above.
                scope.awaitClose(F1.a_2(8, tracker, listener) as () -> Unit)
                return Unit
            }
            4 -> {
                val scope = arg1 as CoroutineScope

                val handlers = s1.r_2.k as List<Y1.l_2>
                // With no handlers the result is an empty map, and no timing is started or logged.
                if (handlers.isEmpty()) {
                    return emptyMap<String, String>()
                }
                // Must use the same key as the elapsed read below, or the logged duration is
                // meaningless.
                cloud.galvenor.mobile_sdk.utils.o_2.a("GET_PUSH_TOKENS")
                val context = target as Context
                val requests = handlers.map { handler ->
                    scope.async(block = g0_2(handler, context, argument, null, 2) as suspend CoroutineScope.() -> Any?)
                }
                val results = androidx.datastore.preferences.protobuf.l0_2.l(requests, 5000L) as Iterable<Pair<*, *>>
                // services without a token are left out
                val tokens = results.mapNotNull { pair ->
                    val name = pair.first as String
                    // Null and empty tokens are dropped. If two pairs share a name, toMap keeps
                    // the later one.
                    val token = pair.second as String?
                    if (token != null && token.length != 0) Pair(name, token) else null
                }.toMap()
                val elapsed = cloud.galvenor.mobile_sdk.utils.o_2.b("GET_PUSH_TOKENS")
                B5.u0_2.w(scope, "Push tokens $tokens received in $elapsed")
                return tokens
            }
            5 -> {
                val collector = arg1 as FlowCollector<Any?>
                val dataStore = argument as app.support.F_2

                val startState = withContext(
                    dataStore.c.e(),
                    a0.n_2(dataStore, null, 2) as suspend CoroutineScope.() -> Any?
                ) as app.support.Y_2
                // Only this state emits a first value. Z_2 and S_2 throw, and P_2 ends the flow
                // with nothing emitted. Any other state goes straight to the update chain without
                // an initial value.
                if (startState is a0.e_2) {
                    collector.emit(startState.b)
                } else {
                    if (startState is app.support.Z_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (startState is app.support.S_2) {
                        throw startState.b
                    }
                    if (startState is app.support.P_2) {
                        return Unit
                    }
                }
                val cacheFlow = c6.I_2(1, a0.n_2(dataStore, null, 0), dataStore.h.a)
                val filteredFlow = c6.I_2(4, cacheFlow, a0.o_2(2, null, 0))
                // startState is passed along so the remaining updates are judged against the state
                // already seen.
                val remainingFlow = c6.I_2(3, filteredFlow, i(startState, null, 5))
                val valueFlow = a0.r_2(remainingFlow)
                val updates = nb.k_2(valueFlow, a0.p_2(dataStore, null))
                collector.emitAll(updates as Flow<Any?>)
                return Unit
            }
            6 -> {
                val scope = arg1 as CoroutineScope
                val dataStore = target as app.support.F_2

                val ack = CompletableDeferred<Any?>()
                val message = app.support.Q_2(argument as suspend (Any?) -> Any?, ack, dataStore.h.b(), scope.coroutineContext)
                val actor = dataStore.l
                // trySend never suspends. A closed channel rethrows its cause, or
                // ClosedSendChannelException if it closed normally. Any other failed send trips
                // the check below.
                val sendResult = (actor.c as Channel<Any?>).trySend(message)
                sendResult.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                check(sendResult.isSuccess)
                // the first queued message starts the consumer
                if (((actor.d as a0.a_2).b as AtomicInteger).getAndIncrement() == 0) {
                    (actor.a as CoroutineScope).launch(block = O_2(actor, null, 8) as suspend CoroutineScope.() -> Unit)
                }
                // The caller stays suspended until the consumer completes ack, and any error set
                // on ack is thrown here.
                return ack.await()
            }
            7 -> {
                target as androidx.work.j
                throw IllegalStateException("Not implemented")
            }
            8 -> {
                val sessions = holder as c6.p_2
                val settings = sessions.b

                val subscribers = d6.c_2.b() as Map<*, *>
                if (subscribers.values.none { (it as y5.i).a.isDataCollectionEnabled }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.b()
                // The first non-null of the two settings wins, and enabled defaults to true when
                // both are null.
                val enabled = settings.a.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val backgroundContext = target as CoroutineContext
                    val client = l1.e_2(backgroundContext)
                    val binder = argument as c6.Z_2
                    val messenger = Messenger(c6.W_2(backgroundContext))
                    val connection = client.d as Wb.b_2
                    val appContext = binder.a
                    val intent = Intent(appContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    intent.action = android.os.Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(appContext.packageName)
                    val bound = try {
                        // 65 is BIND_AUTO_CREATE (1) | BIND_IMPORTANT (64).
                        appContext.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        false
                    }
                    // A failed bind may still leave the connection registered, so it is unbound
                    // anyway. IllegalArgumentException only means it was not registered.
                    if (!bound) {
                        try {
                            appContext.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    // The client is stored even when binding failed. A pending request in
                    // c6.a0_2.b is sent once and then cleared.
                    c6.a0_2.c = client
                    if (c6.a0_2.b) {
                        c6.a0_2.b = false
                        client.t(1)
                    }
                    val app = sessions.a
                    val listener = c6.o_2()
                    app.a()
                    app.j.add(listener)
                }
                return Unit
            }
            9 -> {
                val scope = arg1 as CoroutineScope
                val collector = target as FlowCollector<Any?>

                collector.emitAll((argument as ob.e_2).f(scope))
                return Unit
            }
            10 -> {
                s1.d_2.a(s1.b_2.APP_STARTED)
                K1.E_2.c(holder as Context, target as String, argument as String)
                return Unit
            }
            11 -> {
                val context = holder as Context
                val config = target as Y1.c_2
                val services = argument as kotlin.collections.D_2

                return cloud.galvenor.mobile_sdk.utils.e_2.e(
                    Y1.g_2(context, config, services, null),
                    cloud.galvenor.mobile_sdk.utils.b_2(1, false)
                )
            }
            12 -> {
                val scope = arg1 as CoroutineScope
                val service = target as Y1.l_2
                val context = argument as Context

                val result = runCatching {
                    service as r1.a_2
                    n5.g_2.i(context)
                    Unit
                }
                // Failures are logged and become null, so one broken service does not fail the
                // others awaited together.
                return result.onFailure {
                    B5.u0_2.v(scope, "initPushServices: ${service.a} failed to initialize", it)
                }.getOrNull()
            }
            13 -> {
                val context = holder as Context

                target as r1.b_2
                val pushToken = Y1.m_2(r1.b_2.c, argument as String)
                I2.b_2.x(s1.q_2(pushToken, context, null))
                return Unit
            }
            14 -> {
                val manager = (holder as v0.b_2).a

                manager.E(target as Uri, argument as InputEvent)
                return Unit
            }
            else -> {
                val logger = target as FileLogger
                val currentFile = logger.currentFile

                // The target file is recomputed before every write, so entries follow whatever
                // file b_2.n picks at that moment.
                currentFile.lazySet(
                    android.support.v4.media.session.b_2.n(logger.location, android.support.v4.media.session.b_2.o())
                )
                val level = label
                val message = argument as String
                runCatching {
                    // The file is opened in append mode. Errors are only printed and never reach
                    // the caller.
                    FileOutputStream(currentFile.get() as File, true).use { stream ->
                        val date = SimpleDateFormat("MM.dd.yyyy HH:mm:ss:SSS", Locale.getDefault())
                            .format(Date(System.currentTimeMillis()))
                        // Levels follow android.util.Log: 4 (INFO) gives "I", 6 (ERROR) gives "E",
                        // and every other value gives "V".
                        val levelName = if (level != 4) (if (level != 6) "V" else "E") else "I"
                        stream.write("$date $levelName: $message \n".toByteArray(Charsets.UTF_8))
                    }
                }.onFailure { it.printStackTrace() }
                return Unit
            }
        }
    }
}
