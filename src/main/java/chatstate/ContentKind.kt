package chatstate

import app.chat.SocketState
import app.connection.ConnectionClient
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * The socket state while a message's content is being taken.
 */
class ContentKind(val connectionClient: ConnectionClient, service: JivoWebSocketService) : SocketState(service)
