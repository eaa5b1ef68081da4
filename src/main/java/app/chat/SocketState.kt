package app.chat

import com.fensanix.sdk.socket.JivoWebSocketService
import core.CloseState

/**
 * A state of the chat's socket; closing it ends the connection with the given status.
 */
abstract class SocketState(val service: JivoWebSocketService) {
    fun close(status: CloseState) = service.close(status)
}
