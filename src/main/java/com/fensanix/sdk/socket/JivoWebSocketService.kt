package com.fensanix.sdk.socket

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.chat.DisconnectedState
import app.chat.SocketState
import app.chatstate.ChatStateRepository
import app.container.AppContainer
import app.state.CountDownLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import core.CloseState
import app.bridge2.LayoutAdapter
import app.connection.ConnectionStateRepository
import app.di.MainComponent
import app.di.MessageComponent
import modules.ContextModule
import modules.ResourceModule
import model.ConnectionState
import websocket.WebSocket

/**
 * The chat's socket service; it counts as started from its first start until it is destroyed.
 */
class JivoWebSocketService : Service() {

    /** Restarted by each message; null while no socket is open. */
    var timer: PingTimer? = null

    val messageLogger = MessageLogger()

    var socketMessageHandler = SocketMessageHandler(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

    var webSocket: WebSocket? = null

    var state: SocketState = DisconnectedState(this)

    var closeStatus: CloseState? = null
        private set

    val chatStateRepository: ChatStateRepository
        get() = AppContainer.mainComponent.formatProvider.get() as ChatStateRepository

    /** The server deleted this client: its id is forgotten. */
    fun deleteClientUseCase() = AppContainer.lifecycleObserver.storage.saveId("")

    /** Drops the socket, keeping [status], and shows the chat disconnected. */
    fun close(status: CloseState) {
        closeStatus = status
        webSocket = null
        state = DisconnectedState(this)
        val connection = AppContainer.mainComponent.jsonFactory.get() as ConnectionStateRepository
        (connection.getState() as CountDownLiveData).update(ConnectionState.Disconnected)
    }

    /** Takes the socket's messages to the SDK graph's handlers. */
    override fun onCreate() {
        super.onCreate()
        val component = MessageComponent(AppContainer.mainComponent, LayoutAdapter(this), ResourceModule(), ContextModule())
        socketMessageHandler = component.contentRouter.get() as SocketMessageHandler
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isStarted = true
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        isStarted = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        var isStarted = false
    }
}
