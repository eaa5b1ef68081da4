package typing

import app.connection.ConnectionStateRepository
import providers.BindingProvider

/**
 * Provides the socket's connection state.
 */
class TypingFactory : BindingProvider {
    override fun get(): Any = ConnectionStateRepository()

    companion object {
        @JvmStatic
        fun create() = TypingFactory()
    }
}
