// Stand-in for Dagger's empty set factory: a provider of an empty set.
package defaults

import provision.Provider

object EmptyProvider : Provider {
    override fun get(): Any = emptySet<Any>()
}
