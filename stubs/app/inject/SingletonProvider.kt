// Stand-in for Dagger's InstanceFactory: a provider of one object.
package app.inject

import E9.a_2

object SingletonProvider {
    @JvmStatic
    fun <T> of(value: T): a_2<T> = object : a_2<T> {
        override fun get() = value
    }
}
