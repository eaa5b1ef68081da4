package chatstate

import E9.a_2
import app.connection.ConnectionClient
import app.container.AppContainer
import com.fensanix.sdk.socket.JivoWebSocketService
import network.MediaApi
import providers.BindingProvider

/**
 * Provides the chat API client (kind 0) or the content-kind state of a connection (kind 1).
 */
class Navigator(private val client: a_2<*>, private val service: a_2<*>?, private val kind: Int) : BindingProvider {

    /** The API client, over the HTTP client, its JSON converter and its call adapter. */
    constructor(module: Any?, httpClient: a_2<*>, converter: a_2<*>, callAdapter: a_2<*>) : this(httpClient, null, 0)

    constructor(client: a_2<*>, service: a_2<*>, handler: StateHandlerFactory) : this(client, service, 1)

    override fun get(): Any = if (kind == 0) {
        AppContainer.lifecycleObserver.storage.let { MediaApi(it, it.scheme()) }
    } else {
        ContentKind(client.get() as ConnectionClient, service!!.get() as JivoWebSocketService)
    }
}
