/*
 * Checks how SessionTask and IndexedFunction0 drive the chat socket service and the shared
 * repositories. Each test pulls repositories from one main component built by AppContainer. It
 * invokes a task and then reads the result from the service's close status, the stored profile,
 * the repositories, or the services Robolectric saw started or stopped. The service's started flag
 * is a class-level value that outlives a test, so it is put back after each one. Queued work is
 * flushed by idling the main looper or draining a repository before any assertion reads state.
 */
package app.media

import agent.Agent
import android.os.Looper
import app.agent.AgentRepositoryImpl
import app.background.IndexedFunction0
import app.config.ConfigRequester
import app.container.AppContainer
import app.state2.drain
import chatapi.ChatApiServer
import com.fensanix.sdk.socket.JivoWebSocketService
import network.MediaApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.CloseStatus
import typing.TypingRepositoryImpl
import typing.TypingState
import websocket.SocketError

@RunWith(RobolectricTestRunner::class)
class SessionTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built once per test instance from widget id "w1". Every repository the tests cast comes from
     * this component, so they all share the same container state.
     */
    private val main = AppContainer.run {
        init(app, "w1")
        mainComponent
    }

    @After
    fun reset() {
        // The tests set this class-level flag to make the tasks act as if the service runs.
        // Without the reset, the next test would start with the flag still set.
        JivoWebSocketService.isStarted = false
    }

    @Test
    fun aSocketErrorClosesTheStateAndANewSessionKeepsItsIdsAndConnects() {
        // Only create() is called, so the service exists but is not bound or started. The task
        // writes its close status straight onto it.
        val service = Robolectric.buildService(JivoWebSocketService::class.java).create().get()
        SessionTask(2, SocketError("reset"), service).invoke()
        assertEquals(CloseStatus.CLOSED, service.closeStatus)

        val agents = main.gateProvider.get() as AgentRepositoryImpl
        // Runs the identity update for agent "7" so the repository holds state before the new
        // session starts. The later assertion expects the agent list to be empty afterwards.
        agents.update("7") { it }
        // With the flag set, the task is expected to send the connect action to the service
        // instead of doing nothing, and the last assertion checks for that intent.
        JivoWebSocketService.isStarted = true
        SessionTask("w2", "token-2", 3).invoke()
        // Runs any work the task posted to the main thread, so storage and the agent state are
        // read only after it has finished.
        shadowOf(Looper.getMainLooper()).idle()
        val storage = AppContainer.lifecycleObserver.storage
        assertEquals(listOf("w2", "token-2"), listOf(storage.widgetId, storage.token()))
        assertEquals(emptyList<Agent>(), agents.stateFlow.value!!.agents)
        assertEquals(
            "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_CONNECT",
            shadowOf(app).nextStartedService.action
        )
    }

    @Test
    fun aConfigRequestAsksTheApiForTheWidget() {
        val server = ChatApiServer()
        try {
            // Points the "api_host" preference at the local server. commit() writes synchronously,
            // so the requester built next already sees the new host.
            app.getSharedPreferences("chat_sdk", 0).edit().putString("api_host", server.host).commit()
            val requester = ConfigRequester(MediaApi(AppContainer.lifecycleObserver.storage, "http"))
            // This form of the task returns the parsed config as a JSONObject. The server is
            // expected to echo the requested widget id "w9" back in "widget_id".
            assertEquals("w9", (SessionTask(4, requester, "w9").invoke() as org.json.JSONObject).getString("widget_id"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun stoppingTheSessionClearsTypingAndStopsTheRunningService() {
        val typing = main.notifyProvider.get() as TypingRepositoryImpl
        // Adds a typing entry so that clearing it is observable. Without it, the empty TypingState
        // would already hold before the task runs.
        typing.addInsight(7, "Hel")
        JivoWebSocketService.isStarted = true
        IndexedFunction0(9).invoke()
        // Processes the repository's queued updates, so the typing state is read after the clear
        // has been applied.
        typing.drain()
        assertEquals(TypingState(), typing.observeTypings().value)
        assertTrue(shadowOf(app).nextStoppedService.component!!.className.endsWith("JivoWebSocketService"))
    }
}
