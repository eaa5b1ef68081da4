package chatstate

import E9.a_2
import app.chat.DisconnectedState
import app.connection.ConnectionClient
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import com.squareup.moshi.Moshi
import providers.BindingProvider

/**
 * Provides by [kind]: 0 the disconnected state, 1 the active state of a connection, 3 the socket
 * message's JSON adapter; else the object of [fourth].
 */
class StateFactory(
    private val first: a_2<*>,
    private val second: a_2<*>,
    private val third: a_2<*>,
    private val fourth: a_2<*>,
    private val kind: Int
) : BindingProvider {
    override fun get(): Any? = when (kind) {
        0 -> DisconnectedState(second.get() as JivoWebSocketService)
        1 -> ActiveState(first.get() as ConnectionClient, second.get() as JivoWebSocketService)
        3 -> (third.get() as Moshi).adapter(SocketMessage::class.java)
        else -> fourth.get()
    }
}
