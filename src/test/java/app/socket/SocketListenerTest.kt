package app.socket

import app.chat.BlockedState
import app.chat.ClosingState
import app.chat.DisconnectedState
import app.chat.SocketState
import app.connection.ConnectionClient
import app.state2.drain
import app.container.AppContainer
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.socket.SocketMessageHandler
import com.fensanix.sdk.ui.chat.StandInChat
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import sdk.context.SdkContext
import status.BlacklistedStatus
import status.CloseStatus
import status.CustomCloseStatus
import websocket.CloseReason
import websocket.SocketError
import websocket.WebSocket

@RunWith(RobolectricTestRunner::class)
class SocketListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * init must run first, which is why setupService sits inside let after it.
     */
    private val service = AppContainer.init(app, "42").let { Robolectric.setupService(JivoWebSocketService::class.java) }
    private val listener = SocketListener(service)

    @Test
    fun socketTextGoesToTheHandlerOfItsTypeOrGroupOrTheFallbackWithTextMaskedInTheLog() {
        val handled = ArrayList<String?>()
        // Records the message data for typed messages, while the fallback below records the
        // unmatched type instead.
        val handler = SocketMessageHandler.Handler { handled += it.data }
        service.socketMessageHandler = SocketMessageHandler(
            service.socketMessageHandler.parser,
            mapOf("atom/user.typing" to handler, "text/*" to handler),
            SocketMessageHandler.Handler { handled += it.type }
        )
        for (data in listOf(" ", """{"type":"atom/user.typing","data":"Anna"}""", """{"type":"text/plain","data":"Hello there"}""",
                """{"type":"text/plain","data":"abcdefghijklmnopqrstuvwxyz0123"}""", """{"type":"image/png"}""", "not json")) {
            listener.onMessage(data)
        }
        // The blank frame and the non-JSON text reach no handler. "image/png" reaches only the
        // fallback.
        assertEquals(listOf("Anna", "Hello there", "abcdefghijklmnopqrstuvwxyz0123", "image/png"), handled)
        // The blank frame is logged as "pong" followed by the frame itself.
        assertEquals("pong  ", service.messageLogger.lines.first())
        val logged = ShadowLog.getLogsForTag("ChatSdk").map { it.msg }.filter { it.startsWith(" - msg={\"type\":\"text") }
        // The split picks the data value. The expected values show "Hello there" logged without
        // its first three characters, and the 30-character text without its first and last three.
        assertEquals(listOf("lo there", "defghijklmnopqrstuvwxyz0"), logged.map { it.split('"')[7] })
    }

    @Test
    fun closeCodesMapToTheirStatusesAndAnErrorClosesTheSocket() {
        // Each call uses a fresh socket with the listener attached. After closing, the listener
        // must be detached and the state disconnected, and the resulting close status is returned.
        fun close(state: SocketState, code: Int, reason: String): Any? {
            service.state = state
            val socket = WebSocket().apply { listeners += listener }
            service.webSocket = socket
            listener.onClosed(CloseReason(code, reason))
            assertTrue(socket.listeners.isEmpty() && service.state is DisconnectedState)
            return service.closeStatus
        }
        // Stores an id so that the "Deleted" close below can be seen to clear it.
        AppContainer.lifecycleObserver.storage.saveId("7")
        assertEquals(BlacklistedStatus.BLACKLISTED, close(BlockedState(service), 1000, "Blacklisted"))
        assertTrue(service.chatStateRepository.isBlacklisted)
        // Reason "Deleted" maps to DELETED and wipes the profile id from both storage and the
        // controller once the queue is drained.
        assertEquals(CloseStatus.DELETED, close(BlockedState(service), 1000, "Deleted"))
        val profile = AppContainer.mainComponent.queueProvider.get()
        (profile as app.state2.DispatchBase).drain()
        assertEquals("" to "", AppContainer.lifecycleObserver.storage.loadId() to (profile as app.profile.ProfileController).getId())
        assertEquals(CustomCloseStatus(1000, "Bye"), close(BlockedState(service), 1000, "Bye"))
        assertEquals(CustomCloseStatus(1013, "Later"), close(BlockedState(service), 1013, "Later"))
        // A 1001 code gives DEFAULT, while codes 1000 and 1013 with other reasons keep their code
        // and reason as a custom status.
        assertEquals(CloseStatus.DEFAULT, close(BlockedState(service), 1001, "Away"))
        // In ClosingState even a "Deleted" reason gives DEFAULT, and in DisconnectedState the
        // status is DISCONNECTED.
        assertEquals(CloseStatus.DEFAULT, close(ClosingState(ConnectionClient(), service, SdkContext(app)), 1000, "Deleted"))
        assertEquals(CloseStatus.DISCONNECTED, close(DisconnectedState(service), 1000, "Blacklisted"))

        service.state = BlockedState(service)
        // A socket error while blocked closes the service with CLOSED.
        listener.onError(SocketError("reset"))
        assertEquals(CloseStatus.CLOSED, service.closeStatus)
    }

    @Test
    fun anAgentsEmptyMessageJoinsTheList() {
        val chat = StandInChat("42")
        try {
            val storage = AppContainer.lifecycleObserver.storage
            // Waits until the chat is connected and a profile id has been stored, because the
            // agent's message is addressed to that id.
            assertTrue(chat.connected && chat.until { storage.loadId().isNotEmpty() })
            chat.node.agentSays(storage.loadId(), "7", "")
            assertTrue(chat.until { chat.fragment.chatAdapter.getItemCount() == 2 }) // the message and the contact form
        } finally {
            chat.stop()
        }
    }
}
