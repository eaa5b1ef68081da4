package com.fensanix.sdk.ui.chat

import android.os.Looper
import app.connection.ConnectionStateRepository
import app.container.AppContainer
import chatapi.ChatApiServer
import chatapi.ChatSocketServer
import com.fensanix.sdk.socket.JivoWebSocketService
import di.SdkComponentImpl
import model.ConnectionState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat screen opened as a host app opens it, with the chat's servers stood in on this machine;
 * the service that the screen starts is run as Android would run it, after [beforeService].
 */
class StandInChat(widgetId: String, beforeService: StandInChat.() -> Unit = {}) {
    val app = RuntimeEnvironment.getApplication()
    val api = ChatApiServer()
    val node = ChatSocketServer()

    init {
        app.getSharedPreferences("chat_sdk", 0).edit().putString("api_host", api.host)
            .putString("node_address", node.host).putString("scheme", "http").commit()
        AppContainer.init(app, widgetId)
    }

    val screen = Robolectric.buildActivity(JivoChatActivity::class.java).setup()
    val activity: JivoChatActivity = screen.get()
    val fragment = activity.supportFragmentManager.fragments.single() as JivoChatFragment

    init {
        beforeService()
    }

    val started = shadowOf(app).nextStartedService
    val service = started?.let { Robolectric.buildService(JivoWebSocketService::class.java, it).create().startCommand(0, 1) }
    val connection = (SdkComponentImpl(AppContainer.mainComponent).connectionStateRepositoryProvider.get() as ConnectionStateRepository).getState()
    val connected = service != null && until { connection.value == ConnectionState.Connected }

    /** Runs the main looper until [done] holds; false after 5 s. */
    fun until(done: () -> Boolean): Boolean {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    fun stop() {
        service?.destroy()
        api.stop()
        node.stop()
    }
}
