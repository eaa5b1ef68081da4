// Stand-in for Dagger's InstanceFactory: a provider of one object given up front.
package providers

import dagger.internal.Provider

open class InstanceHolder<T>(@JvmField val instance: T) : Provider<Any?> {
    override fun get(): Any? = instance
}
