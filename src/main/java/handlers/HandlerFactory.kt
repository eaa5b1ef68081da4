/*
 * Builds either the client-id handler (kind 0) or, for any other kind, a ReadyState from the first
 * two providers. The secondary constructors map their argument lists onto the four slots: one
 * supplies the profile and the router, and the other supplies the client and the service and
 * leaves router null.
 */
package handlers

import javax.inject.Provider
import app.connection.ConnectionClient
import app.profile.ProfileController
import chatstate.ReadyState
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.socket.SocketMessageHandler.Handler
import lifecycle.LifecycleScope
import routing.MessageRouterFactory

/**
 * Provides the client id's handler (kind 0), which stops the session of another id before it
 * keeps the new one, or the ready state of a connection (kind 1).
 */
class HandlerFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val fourth: Provider<*>,
    private val router: Provider<*>?,
    private val kind: Int
) : dagger.internal.Provider<Any?> {

    constructor(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, profile: Provider<*>, router: MessageRouterFactory, kind: Int) :
        this(p1, p2, profile, router, kind)

    constructor(client: Provider<*>, service: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, kind: Int) :
        this(client, service, p4, null, kind)

    override fun get(): Any = if (kind == 0) {
        val profile = fourth.get() as ProfileController
        Handler {
            val id = it.data.orEmpty()
            val held = profile.getId()
            // When the same id arrives again, nothing changes.
            if (held != id) {
                // An empty held id means no earlier session, so nothing is stopped. For example,
                // held "" with new "42" only stores 42, while held "7" with new "42" stops the
                // scope first.
                if (held.isNotEmpty()) (router!!.get() as LifecycleScope).stop()
                profile.setId(id)
            }
        }
    } else {
        ReadyState(first.get() as ConnectionClient, second.get() as JivoWebSocketService)
    }
}
