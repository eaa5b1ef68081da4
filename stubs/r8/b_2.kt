// Stand-in for Dagger's DoubleCheck under its obfuscated name: a(provider) asks the provider once and keeps the object.
package r8

import E9.a_2

object b_2 {
    @JvmStatic
    fun <T> a(provider: a_2<T>): a_2<T> = object : a_2<T> {
        private val value by lazy { provider.get() }

        override fun get(): T = value
    }
}
