package routing

import javax.inject.Provider
import lifecycle.LifecycleScope
import providers.BindingProvider

/**
 * Provides the chat session's scope over the objects of [providers].
 */
open class RouterFactory(private vararg val providers: Provider<*>) : BindingProvider {
    override fun get(): Any = LifecycleScope(providers.toList())
}
