package routing

import E9.a_2
import lifecycle.LifecycleScope
import providers.BindingProvider

/**
 * Provides the chat session's scope over the objects of [providers].
 */
open class RouterFactory(private vararg val providers: a_2<*>) : BindingProvider {
    override fun get(): Any = LifecycleScope(providers.toList())
}
