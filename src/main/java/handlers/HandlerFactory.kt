package handlers

import E9.a_2
import app.connection.ConnectionClient
import app.profile.ProfileController
import chatstate.ReadyState
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.socket.SocketMessageHandler.Handler
import lifecycle.LifecycleScope
import providers.BindingProvider
import routing.MessageRouterFactory

/**
 * Provides the client id's handler (kind 0), which stops the session of another id before it
 * keeps the new one, or the ready state of a connection (kind 1).
 */
class HandlerFactory(
    private val first: a_2<*>,
    private val second: a_2<*>,
    private val fourth: a_2<*>,
    private val router: a_2<*>?,
    private val kind: Int
) : BindingProvider {

    constructor(p1: a_2<*>, p2: a_2<*>, p3: a_2<*>, profile: a_2<*>, router: MessageRouterFactory, kind: Int) :
        this(p1, p2, profile, router, kind)

    constructor(client: a_2<*>, service: a_2<*>, p3: a_2<*>, p4: a_2<*>, p5: a_2<*>, kind: Int) :
        this(client, service, p4, null, kind)

    override fun get(): Any = if (kind == 0) {
        val profile = fourth.get() as ProfileController
        Handler {
            val id = it.data.orEmpty()
            val held = profile.getId()
            if (held != id) {
                if (held.isNotEmpty()) (router!!.get() as LifecycleScope).stop()
                profile.setId(id)
            }
        }
    } else {
        ReadyState(first.get() as ConnectionClient, second.get() as JivoWebSocketService)
    }
}
