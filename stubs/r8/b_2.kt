// Stand-in for Dagger's DoubleCheck under its obfuscated name: a(provider) asks the provider once and keeps the object.
package r8

import javax.inject.Provider

object b_2 {
    @JvmStatic
    fun <T> a(provider: Provider<T>): Provider<T> = object : Provider<T> {
        private val value by lazy { provider.get() }

        override fun get(): T = value
    }
}
