/*
 * Builds the main dependency graph through AppContainer and checks that the graph is wired end to
 * end. Raw socket messages, sent through SocketListener into the service's handler set, change the
 * repositories that the graph's providers return. Repositories that queue work are drained before
 * their state is read. The second test checks that each provider returns the type its consumers
 * cast it to, including the per-service socket states built by MessageComponent.
 */
package app.di

import agent.Agent
import agent.AgentStatus
import app.agent.AgentRepositoryImpl
import app.chat.BlockedState
import app.chat.ClosingState
import app.chat.DisconnectedState
import app.chat.SocketState
import app.container.AppContainer
import app.debug.DebugInterceptor
import app.history.HistoryMessage
import app.history.HistoryRepository
import app.network.UrlInterceptor
import app.network.UserAgentInterceptor
import app.notification.MessageNotifier
import app.push.PushDispatcher
import app.storage.ProfileStorage
import chatstate.ActiveState
import chatstate.ChatState
import chatstate.ContentKind
import chatstate.ReadyState
import com.fensanix.sdk.socket.JivoWebSocketService
import contacts.ContactsPresenter
import app.socket.SocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.bridge2.LayoutAdapter
import modules.ContextModule
import modules.ResourceModule
import rating.RatingFormState
import rating.RatingRepository
import state.StatesHolder
import app.state2.drain
import rating.RatingState
import typing.TypingState
import typing.TypingRepositoryImpl
import okhttp3.OkHttpClient

@RunWith(RobolectricTestRunner::class)
class MainComponentTest {
    /**
     * init must run before mainComponent is read, and the property initialiser keeps that order
     * for each test instance.
     */
    private val main = AppContainer.run {
        init(RuntimeEnvironment.getApplication(), "w1")
        mainComponent
    }

    @Test
    fun theSocketServiceHandsEachMessageToItsHandlerFromTheGraph() {
        val service = Robolectric.buildService(JivoWebSocketService::class.java).create().get()
        // The service built from the graph registers 22 message handlers.
        assertEquals(22, service.socketMessageHandler.handlers.size)
        val listener = SocketListener(service)
        listener.onMessage("""{"type":"atom/me.id","data":"client-1"}""")
        // The name and the status arrive in separate messages for id 7, and the assertions expect
        // them merged into one Agent.
        listener.onMessage("""{"type":"atom/user.name","data":"Ann","id":"7"}""")
        listener.onMessage("""{"type":"atom/user","data":"online","id":"7"}""")
        listener.onMessage("""{"type":"atom/user.typing","data":"Hel","id":"7"}""")
        // An empty rate payload leaves the rating form as a draft with no values.
        listener.onMessage("""{"type":"atom/chat.rate","data":""}""")
        // The history payload is a JSON array encoded as a string, so its quotes are escaped.
        listener.onMessage("""{"type":"atom/me.history","data":"[{\"id\":5,\"from\":\"7\",\"type\":\"text/plain\",\"text\":\"Hi\",\"timestamp\":9}]"}""")
        listener.onMessage("""{"type":"text/plain","data":"Hello","id":"8"}""")
        val typing = main.notifyProvider.get() as TypingRepositoryImpl
        val rating = main.rateProvider.get() as RatingRepository
        // Typing, rating and the queue process messages asynchronously, so each is drained before
        // its state is asserted.
        typing.drain()
        rating.drain()
        (main.queueProvider.get() as app.state2.DispatchBase).drain()

        assertEquals(listOf(Agent("7", AgentStatus.Online, "Ann")), (main.gateProvider.get() as AgentRepositoryImpl).stateFlow.value!!.agents)
        // The string id "7" becomes the Long agent id 7, and the partial text "Hel" is kept as the
        // typing insight.
        assertEquals(listOf(7L to "Hel"), (typing.observeTypings().value as TypingState).agents.map { it.agentId to it.insight })
        assertEquals(RatingFormState.Draft(null, null), (rating.getStateFlow().value as RatingState).formState)
        assertEquals("client-1", (main.contextProvider.get() as ProfileStorage).loadId())
        assertEquals("client-1", (main.queueProvider.get() as app.profile.ProfileController).getId())
        val history = (main.cryptoProvider.get() as HistoryRepository).state.messages
        // The parsed history entry comes first, followed by the plain text message from id 8.
        assertEquals(listOf(HistoryMessage(5, "7", "text/plain", "Hi", 9), "8" to "Hello"), listOf(history[0], history[1].let { it.from to it.text }))
    }

    @Test
    fun eachProviderYieldsWhatItsConsumersCastItTo() {
        // The token provider returns the same instance on every call.
        assertSame(main.tokenProvider.get(), main.tokenProvider.get())
        assertTrue(main.tokenProvider.get() is ContactsPresenter)
        // The OkHttp client holds its interceptors in this order: URL, user agent, then debug.
        assertEquals(
            listOf(UrlInterceptor::class.java, UserAgentInterceptor::class.java, DebugInterceptor::class.java),
            (main.sessionProvider.get() as OkHttpClient).interceptors.map { it.javaClass }
        )
        assertTrue((main.resultHandler.get() as PushDispatcher).delegates["JV_MESSAGE"] is MessageNotifier)

        val service = Robolectric.buildService(JivoWebSocketService::class.java).get()
        val states = MessageComponent(main, LayoutAdapter(service), ResourceModule(), ContextModule()).stateProvider.get() as StatesHolder
        // Each factory is a javax.inject Provider, and calling get builds a fresh SocketState for
        // the given key.
        val built = states.factories.map { (key, factory) -> key to (factory as javax.inject.Provider<*>).get() as SocketState }
        assertEquals(
            listOf(ContentKind::class, ChatState::class, BlockedState::class, ReadyState::class, DisconnectedState::class,
                ClosingState::class, ActiveState::class).map { it.java },
            built.map { it.first }
        )
        // Each built state has the exact class of its key and holds the service passed to
        // LayoutAdapter.
        built.forEach { (key, state) ->
            assertEquals(key, state.javaClass)
            assertSame(service, state.service)
        }
        // Only ReadyState carries a connection client, and it must be a ConnectionClient.
        assertTrue(built.all { (_, state) -> state !is ReadyState || state.connectionClient is app.connection.ConnectionClient })
    }
}
