package routing

import javax.inject.Provider
import lifecycle.LifecycleScope

/**
 * Provides the chat session's scope over the objects of [providers].
 */
open class RouterFactory(private vararg val providers: Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any = LifecycleScope(providers.toList())
}
