/*
 * Builds one object chosen by nameProvider, each from what idProvider yields. It makes a
 * PushDispatcher from a map, a PendingResults, a StatesHolder from an InstanceFactory's stored
 * map, or, for any other value, a DelegateRegistry filled with ItemFactory entries.
 */
package app.di2

import dagger.internal.InstanceFactory
import debug.DebugLogger
import debug.PendingResults
import app.ui.base.ItemFactory
import dagger.internal.Provider
import app.push.PushDispatcher
import registry.DelegateRegistry
import state.StatesHolder

class DelegatingProvider(
    dispatchersProvider: Any?,
    @JvmField val idProvider: Provider<Any?>,
    @JvmField val nameProvider: Int
) : Provider<Any?> {

    override fun get(): Any = when (this.nameProvider) {
        0 -> PushDispatcher(
                idProvider.get() as Map<String, Any>
                )

        1 -> {
            // The logger only has to be present; the result does not use it.
            idProvider.get() as DebugLogger
            PendingResults()
        }

        // Reads the factory's instance directly instead of calling get, so idProvider must be an
        // InstanceFactory here.
        2 -> StatesHolder((idProvider as InstanceFactory<*>).instance as Map<*, *>)

        else -> {
            val delegates = idProvider.get() as Set<*>
            val registry = DelegateRegistry()
            // Delegates are appended in the set's iteration order, and an element that is not an
            // ItemFactory fails the cast.
            for (delegate in delegates) {
                registry.entries.append(delegate as ItemFactory)
            }
            registry
        }
    }
}
