package app.chat

import app.connection.ConnectionClient
import com.fensanix.sdk.socket.JivoWebSocketService
import sdk.context.SdkContext

/**
 * The socket state while the connection closes.
 */
class ClosingState(
    val connectionClient: ConnectionClient,
    service: JivoWebSocketService,
    val context: SdkContext
) : SocketState(service)
