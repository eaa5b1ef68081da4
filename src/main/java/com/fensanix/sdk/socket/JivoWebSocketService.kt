package com.fensanix.sdk.socket

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.chat.BlockedState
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
import app.config.ConfigRequester
import app.media.SessionTask
import app.profile.ProfileController
import app.socket.SocketListener
import app.transmitter.MessageTransmitter
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import java.io.IOException
import kotlin.concurrent.thread
import network.MediaApi
import okhttp3.HttpUrl
import okhttp3.Request
import status.CloseStatus
import ub.A_2
import websocket.WebSocketListener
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
    fun deleteClientUseCase() = (AppContainer.mainComponent.queueProvider.get() as ProfileController).clear()

    private val transmitter: MessageTransmitter
        get() = AppContainer.mainComponent.resourceProvider.get() as MessageTransmitter

    /** Drops the socket, keeping [status], and shows the chat disconnected. */
    fun close(status: CloseState) {
        closeStatus = status
        transmitter.attach(null)
        webSocket?.disconnect()
        webSocket = null
        state = DisconnectedState(this)
        show(ConnectionState.Disconnected)
    }

    private fun show(connection: ConnectionState) {
        val repository = AppContainer.mainComponent.jsonFactory.get() as ConnectionStateRepository
        (repository.getState() as CountDownLiveData).update(connection)
    }

    /** Takes the socket's messages to the SDK graph's handlers. */
    override fun onCreate() {
        super.onCreate()
        val component = MessageComponent(AppContainer.mainComponent, LayoutAdapter(this), ResourceModule(), ContextModule())
        socketMessageHandler = component.contentRouter.get() as SocketMessageHandler
    }

    /**
     * Loading the config opens a socket unless one is open; connecting (a new session) opens a new
     * one in its place.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isStarted = true
        val loadConfig = intent?.action == ACTION_LOAD_CONFIG
        if (intent?.action == ACTION_CONNECT || loadConfig && webSocket == null) {
            webSocket?.let {
                it.listeners.clear()
                close(CloseStatus.DEFAULT)
            }
            thread {
                val storage = AppContainer.lifecycleObserver.storage
                try {
                    if (loadConfig) SessionTask(storage.widgetId, ConfigRequester(AppContainer.mainComponent.eventProvider.get() as MediaApi), 4).invoke()
                    Handler(Looper.getMainLooper()).post(::connect)
                } catch (e: IOException) {
                    AppContainer.logException("Can not load config", e)
                }
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Opens a socket to the chat node that the settings name; once it is open the chat is shown
     * connected and the transmitter sends over it.
     */
    private fun connect() {
        val storage = AppContainer.lifecycleObserver.storage
        val url = HttpUrl.Builder().scheme(storage.scheme()).host("node").addPathSegment("chat")
            .addPathSegment(storage.widgetId).addQueryParameter("client", storage.loadId()).build()
        val socket = WebSocket()
        val adapter = socketMessageHandler.parser.adapter(SocketMessage::class.java)
        socket.listeners += SocketListener(this)
        socket.listeners += object : WebSocketListener {
            override fun onConnected() {
                transmitter.attach { socket.sendText(adapter.toJson(it)) }
                show(ConnectionState.Connected)
            }
        }
        webSocket = socket
        state = BlockedState(this)
        socket.connect((AppContainer.mainComponent.sessionProvider.get() as A_2).client, Request.Builder().url(url).header("url", "node").build())
    }

    override fun onDestroy() {
        close(CloseStatus.DEFAULT)
        isStarted = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        var isStarted = false

        const val ACTION_LOAD_CONFIG = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_LOAD_CONFIG"
        const val ACTION_CONNECT = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_CONNECT"
    }
}
