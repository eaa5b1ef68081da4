/*
 * A Dagger provider that builds, by kind, either the socket message handler (0) or a connection's
 * chat state (1). The two constructors fill the three shared providers in different orders.
 */
package chatstate

import javax.inject.Provider
import app.connection.ConnectionClient
import app.support.NotificationParams
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.socket.MessageMasker
import com.fensanix.sdk.socket.SocketMessageHandler
import com.squareup.moshi.Moshi

/**
 * Provides the socket's message handler: the parser, the handlers by type, the fallback and the
 * masker (kind 0); or the chat state of a connection (kind 1).
 */
class ReplyFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int
) : dagger.internal.Provider<Any?> {

    private var masker: Provider<*>? = null

    /**
     * The parser goes first, so for kind 0 first, second and third hold the parser, the handlers
     * and the fallback.
     */
    constructor(module: Any?, handlers: Provider<*>, fallback: Provider<*>, parser: Provider<*>, masker: Provider<*>) :
        this(parser, handlers, fallback, 0) {
        // Only this constructor sets masker, and get() for kind 0 reads it with !!.
        this.masker = masker
    }

    /**
     * Here first and second are the client and the service. The connection provider goes into
     * third, and the handler factory is not stored.
     */
    constructor(client: Provider<*>, service: Provider<*>, connection: Provider<*>, handler: StateHandlerFactory) :
        this(client, service, connection, 1)

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = if (kind == 0) {
        SocketMessageHandler(
            first.get() as Moshi,
            second.get() as Map<String, SocketMessageHandler.Handler>,
            third.get() as SocketMessageHandler.Handler,
            MessageMasker((masker!!.get() as NotificationParams)::serializeMessage)
        )
    } else {
        ChatState(first.get() as ConnectionClient, second.get() as JivoWebSocketService)
    }
}
