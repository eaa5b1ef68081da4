// Stand-in for Dagger's InstanceFactory: a provider of one object.
package app.inject

import javax.inject.Provider

object SingletonProvider {
    @JvmStatic
    fun <T> of(value: T): Provider<T> = object : Provider<T> {
        override fun get() = value
    }
}
