package com.fensanix.sdk.socket

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import javax.inject.Provider
import app.chat.BlockedState
import app.chat.DisconnectedState
import app.chat.SocketState
import app.chatstate.ChatStateRepository
import app.container.AppContainer
import app.state.CountDownLiveData
import app.upload.UploadViewModel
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
import org.json.JSONObject
import okhttp3.HttpUrl
import okhttp3.Request
import state.StatesHolder
import status.BlacklistedStatus
import status.CloseStatus
import okhttp3.OkHttpClient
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

    lateinit var state: SocketState

    /** The graph's socket states, each built by its factory. */
    private lateinit var states: StatesHolder

    private val main = Handler(Looper.getMainLooper())

    /** Connects again in a new session. */
    private val reconnect = Runnable {
        val storage = AppContainer.lifecycleObserver.storage
        SessionTask(storage.widgetId, storage.token(), 3).invoke()
    }

    var closeStatus: CloseState? = null
        private set

    val chatStateRepository: ChatStateRepository
        get() = AppContainer.mainComponent.formatProvider.get() as ChatStateRepository

    /** The server deleted this client: its id is forgotten. */
    fun deleteClientUseCase() = (AppContainer.mainComponent.queueProvider.get() as ProfileController).clear()

    private val transmitter: MessageTransmitter
        get() = AppContainer.mainComponent.resourceProvider.get() as MessageTransmitter

    /**
     * Drops the socket, keeping [status], and shows the chat disconnected; a socket that the server
     * dropped, not refused, is opened again after [RETRY_MILLIS], while the chat shows `Retrying`.
     */
    fun close(status: CloseState) {
        val dropped = isStarted && state is BlockedState && status != BlacklistedStatus.BLACKLISTED && status != CloseStatus.DELETED
        closeStatus = status
        transmitter.attach(null)
        webSocket?.disconnect()
        webSocket = null
        state = state(DisconnectedState::class.java)
        if (!dropped) return show(ConnectionState.Disconnected)
        show(ConnectionState.Retrying(RETRY_MILLIS / 1000, System.currentTimeMillis() + RETRY_MILLIS))
        main.postDelayed(reconnect, RETRY_MILLIS)
    }

    private fun state(type: Class<out SocketState>) = (states.factories[type] as Provider<*>).get() as SocketState

    private fun show(connection: ConnectionState) {
        val repository = AppContainer.mainComponent.jsonFactory.get() as ConnectionStateRepository
        (repository.getState() as CountDownLiveData).update(connection)
    }

    /** Takes the socket's messages to the SDK graph's handlers. */
    override fun onCreate() {
        super.onCreate()
        val component = MessageComponent(AppContainer.mainComponent, LayoutAdapter(this), ResourceModule(), ContextModule())
        socketMessageHandler = component.contentRouter.get() as SocketMessageHandler
        states = component.stateProvider.get() as StatesHolder
        state = state(DisconnectedState::class.java)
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
                state = state(DisconnectedState::class.java)
                close(CloseStatus.DEFAULT)
            }
            thread {
                val storage = AppContainer.lifecycleObserver.storage
                try {
                    if (loadConfig) keep(SessionTask(storage.widgetId, ConfigRequester(AppContainer.mainComponent.eventProvider.get() as MediaApi), 4).invoke() as JSONObject)
                    main.post(::connect)
                } catch (e: IOException) {
                    AppContainer.logException("Can not load config", e)
                }
            }
        }
        return START_NOT_STICKY
    }

    /** Keeps what the widget's config says: the site's chat host, the banner flag and whether files may be sent. */
    private fun keep(config: JSONObject) {
        val storage = AppContainer.lifecycleObserver.storage
        storage.setHost(config.optString("host"))
        storage.setBannerFlag(config.optString("banner"))
        val uploads = AppContainer.mainComponent.parserProvider.get() as UploadViewModel
        main.post { uploads.setLicensed(config.optBoolean("file_transfer")) }
    }

    /**
     * Opens a socket to the chat node that the settings name; once it is open the chat is shown
     * connected and the transmitter sends over it.
     */
    private fun connect() {
        main.removeCallbacks(reconnect)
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
        state = state(BlockedState::class.java)
        socket.connect(AppContainer.mainComponent.sessionProvider.get() as OkHttpClient, Request.Builder().url(url).header("url", "node").build())
    }

    override fun onDestroy() {
        isStarted = false
        main.removeCallbacks(reconnect)
        close(CloseStatus.DEFAULT)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        var isStarted = false

        const val ACTION_LOAD_CONFIG = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_LOAD_CONFIG"
        const val ACTION_CONNECT = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_CONNECT"

        /** How long the service waits before it connects again after a drop. */
        const val RETRY_MILLIS = 5000L
    }
}
