package chatstate

import javax.inject.Provider
import app.chat.DisconnectedState
import app.connection.ConnectionClient
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import com.squareup.moshi.Moshi

/**
 * Provides by [kind]: 0 the disconnected state, 1 the active state of a connection, 3 the socket
 * message's JSON adapter; else the object of [fourth].
 */
class StateFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val kind: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = when (kind) {
        0 -> DisconnectedState(second.get() as JivoWebSocketService)
        1 -> ActiveState(first.get() as ConnectionClient, second.get() as JivoWebSocketService)
        3 -> (third.get() as Moshi).adapter(SocketMessage::class.java)
        else -> fourth.get()
    }
}
