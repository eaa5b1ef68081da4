/*
 * Runs one deferred action chosen by kind and casts first and second to what that action needs.
 * The actions are a media fetch, a chat notification, logging a socket error and closing the
 * socket state, switching to a new session, and, by default, a config fetch for a widget id. A
 * mismatched kind and argument pairing throws ClassCastException on invoke.
 */
package app.media

import android.content.Intent
import sdk.message.ChatMessage
import app.config.ConfigRequester
import app.agent.AgentRepositoryImpl
import app.container.AppContainer
import app.di.MainComponent
import app.notification.BaseNotifier
import websocket.SocketError
import status.CloseStatus
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * Deferred action selected by [kind], working on [first] and [second].
 */
class SessionTask(val kind: Int, val first: Any, val second: Any) : () -> Any {

    /**
     * Same fields, with the arguments in reverse order.
     */
    constructor(second: String, first: Any, kind: Int) : this(kind, first, second)

    /**
     * Kind 0 and the default branch return the API call's result and the other kinds return Unit,
     * hence the Any return type and the cast in loadMedia.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (first as MediaRepositoryImpl).requestMedia(second as String)
            }
            1 -> {
                (first as BaseNotifier).showNotification(second as ChatMessage); Unit
            }
            2 -> {
                second as JivoWebSocketService; AppContainer.logException("Socket error", first as SocketError); second.state.close(CloseStatus.CLOSED); Unit
            }
            3 -> {
                val widgetId = second as String
                val userToken = first as String
                ((AppContainer.component() as MainComponent).gateProvider.get() as AgentRepositoryImpl).clear()
                AppContainer.lifecycleObserver.storage.widgetId = widgetId
                AppContainer.lifecycleObserver.storage.setUserToken(userToken)
                val observer = AppContainer.lifecycleObserver
                // The connect intent is sent only when JivoWebSocketService.isStarted is set.
                if (JivoWebSocketService.isStarted) {
                    AppContainer.logInfo("New session is started, load config")
                    val context = observer.sdkContext.appContext
                    val intent = Intent(context, JivoWebSocketService::class.java)
                    intent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_CONNECT"
                    try {
                        context.startService(intent)
                    } catch (e: IllegalStateException) {
                        AppContainer.error("Can not start jivo sdk service from background", e)
                    }
                }
                Unit
            }
            else -> {
                (first as ConfigRequester); AppContainer.logDebug("Create request to get config, parameters: widgetId = $second")
                first.configApi.getConfig(second as String)
            }
        }
    }
}
