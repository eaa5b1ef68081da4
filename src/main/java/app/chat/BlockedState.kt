package app.chat

import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * The socket while the server may refuse the client, as blacklisted or deleted.
 */
class BlockedState(service: JivoWebSocketService) : SocketState(service)
