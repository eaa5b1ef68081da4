/*
 * A Dagger provider, needing no dependencies, that builds a new ConnectionStateRepository on each
 * get.
 */
package typing

import app.connection.ConnectionStateRepository
import dagger.internal.Provider

/**
 * Provides the socket's connection state.
 */
class TypingFactory : Provider<Any?> {
    override fun get(): Any = ConnectionStateRepository()

    companion object {
        @JvmStatic
        fun create() = TypingFactory()
    }
}
