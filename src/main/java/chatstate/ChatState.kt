package chatstate

import app.chat.SocketState
import app.connection.ConnectionClient
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * The socket state while the chat is open.
 */
class ChatState(val connectionClient: ConnectionClient, service: JivoWebSocketService) : SocketState(service)
