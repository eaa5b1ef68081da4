// Stand-in for Dagger's empty set factory: a provider of an empty set.
package defaults

import dagger.internal.Provider

object EmptyProvider : Provider<Any?> {
    override fun get(): Any = emptySet<Any>()
}
