package errors

import app.media.SessionTask
import app.socket.ErrorBuilder
import com.fensanix.sdk.socket.JivoWebSocketService
import websocket.SocketError

/**
 * Kind 6, the socket listener's, disconnects on an error: the session task reports it and closes
 * the socket.
 */
class ErrorHandler(
    private val kind: Int,
    private val error: SocketError,
    private val service: JivoWebSocketService
) : (ErrorBuilder) -> Unit {
    override fun invoke(builder: ErrorBuilder) {
        if (kind == 6) {
            builder.disconnection = { SessionTask(2, error, service).invoke() }
        }
    }
}
