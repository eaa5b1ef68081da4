package scoped

import javax.inject.Provider
import agent.AgentStatus
import app.agent.AgentRepositoryImpl
import app.chat.CapturedLambda
import app.container.AppContainer
import com.squareup.moshi.Moshi
import app.logs.ListStore
import app.support.NotificationParams
import com.fensanix.sdk.socket.SocketMessageHandler.Handler
import debug.DebugLogger
import rating.RatingRepository
import typing.TypingRepository

/**
 * Provides, by [kind], the socket handler or scoped object built on [provider]'s object: 7 the
 * rating request, 8-11 the agent's status, name, photo and title, 12 typing, 20 the fallback, 21
 * the socket log's masker, 22 the debug logger, 23 the event list; the other handlers log their atom, and the other kinds
 * are [provider]'s object itself.
 */
class ScopedProvider(private val provider: Provider<*>, private val kind: Int) : dagger.internal.Provider<Any?> {

    constructor(module: Any?, provider: Provider<*>, kind: Int) : this(provider, kind)

    override fun get(): Any? = when (kind) {
        5, 6, 13, 20 -> Handler { AppContainer.logDebug("Socket atom ${it.type}: ${it.data}") }
        7 -> (provider.get() as RatingRepository).let { rating -> Handler { rating.reset() } }
        in 8..11 -> (provider.get() as AgentRepositoryImpl).let { agents ->
            Handler { m ->
                val value = m.data.orEmpty()
                agents.update(m.id.orEmpty()) {
                    when (kind) {
                        8 -> it.copy(status = AgentStatus.of(value))
                        9 -> it.copy(name = value)
                        10 -> it.copy(photo = value)
                        else -> it.copy(title = value)
                    }
                }
            }
        }
        12 -> (provider.get() as TypingRepository).let { typing ->
            Handler { CapturedLambda(it, typing, { _: Any? -> }, 1).invoke(null) }
        }
        21 -> NotificationParams(provider.get() as Moshi)
        22 -> DebugLogger(provider.get() as ListStore)
        23 -> ListStore()
        else -> provider.get()
    }
}
