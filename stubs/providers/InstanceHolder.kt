// Stand-in for Dagger's InstanceFactory: a provider of one object given up front.
package providers

import provision.Provider

open class InstanceHolder<T>(@JvmField val instance: T) : Provider {
    override fun get(): Any? = instance
}
