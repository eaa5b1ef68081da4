package chatstate

import javax.inject.Provider
import app.chat.BlockedState
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * Provides the blocked state of the service (kind 0); else the object of the fourth provider.
 */
class StateHandlerFactory(
    p1: Provider<*>,
    private val service: Provider<*>,
    p3: Provider<*>,
    private val fourth: Provider<*>,
    p5: Provider<*>,
    p6: Provider<*>,
    p7: Provider<*>,
    private val kind: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = if (kind == 0) BlockedState(service.get() as JivoWebSocketService) else fourth.get()
}
