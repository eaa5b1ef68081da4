package chatstate

import javax.inject.Provider
import app.connection.ConnectionClient
import app.container.AppContainer
import com.fensanix.sdk.socket.JivoWebSocketService
import network.ApiCallExecutor
import network.MediaApi
import network.MediaService
import retrofit2.Retrofit
import okhttp3.OkHttpClient

/**
 * Provides the chat API client (kind 0) or the content-kind state of a connection (kind 1).
 */
class Navigator(private val client: Provider<*>, private val service: Provider<*>?, private val kind: Int) : dagger.internal.Provider<Any?> {

    /** The API client, over the HTTP client, its JSON converter and its call adapter. */
    constructor(module: Any?, httpClient: Provider<*>, converter: Provider<*>, callAdapter: Provider<*>) : this(httpClient, callAdapter, 0)

    constructor(client: Provider<*>, service: Provider<*>, handler: StateHandlerFactory) : this(client, service, 1)

    override fun get(): Any = if (kind == 0) {
        AppContainer.lifecycleObserver.storage.let {
            val retrofit = Retrofit.Builder().baseUrl("${it.scheme()}://api/").client(client.get() as OkHttpClient)
                .addCallAdapterFactory(service!!.get() as ApiCallExecutor).build()
            MediaApi(it, it.scheme(), retrofit.create(MediaService::class.java))
        }
    } else {
        ContentKind(client.get() as ConnectionClient, service!!.get() as JivoWebSocketService)
    }
}
