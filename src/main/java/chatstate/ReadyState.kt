package chatstate

import app.chat.SocketState
import app.connection.ConnectionClient
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * The socket state while the connection is ready.
 */
class ReadyState(val connectionClient: ConnectionClient, service: JivoWebSocketService) : SocketState(service)
