package values

import javax.inject.Provider
import app.container.AppContainer
import app.notification.MessageNotifier
import app.scheduling.SchedulerProvider
import com.fensanix.sdk.socket.SocketMessageHandler.Handler
import sdk.context.SdkContext

/**
 * Provides by [kind]: 5 the chat message notifier, 6 the message id handler; else [second]'s
 * object.
 */
class ValueProvider(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = when (kind) {
        5 -> MessageNotifier(first.get() as SdkContext, second.get() as SchedulerProvider)
        6 -> Handler { AppContainer.logDebug("Socket atom ${it.type}: ${it.data}") }
        else -> second.get()
    }
}
