package app.chat

import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * The socket with no connection.
 */
class DisconnectedState(service: JivoWebSocketService) : SocketState(service)
