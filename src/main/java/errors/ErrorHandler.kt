package errors

import app.container.AppContainer
import app.socket.ErrorBuilder
import com.fensanix.sdk.socket.JivoWebSocketService
import status.CloseStatus
import websocket.SocketError

/**
 * Kind 6, the socket listener's, disconnects on an error: it is logged and the socket closed.
 */
class ErrorHandler(
    private val kind: Int,
    private val error: SocketError,
    private val service: JivoWebSocketService
) : (ErrorBuilder) -> Unit {
    override fun invoke(builder: ErrorBuilder) {
        if (kind == 6) {
            builder.disconnection = {
                AppContainer.logException("Socket error", error)
                service.state.close(CloseStatus.CLOSED)
            }
        }
    }
}
