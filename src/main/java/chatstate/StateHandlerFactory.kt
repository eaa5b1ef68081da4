package chatstate

import E9.a_2
import app.chat.BlockedState
import com.fensanix.sdk.socket.JivoWebSocketService
import providers.BindingProvider

/**
 * Provides the blocked state of the service (kind 0); else the object of the fourth provider.
 */
class StateHandlerFactory(
    p1: a_2<*>,
    private val service: a_2<*>,
    p3: a_2<*>,
    private val fourth: a_2<*>,
    p5: a_2<*>,
    p6: a_2<*>,
    p7: a_2<*>,
    private val kind: Int
) : BindingProvider {
    override fun get(): Any? = if (kind == 0) BlockedState(service.get() as JivoWebSocketService) else fourth.get()
}
