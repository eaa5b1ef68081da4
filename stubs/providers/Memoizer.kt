// Stand-in for Dagger's DoubleCheck under another name: memoize(provider) asks the provider once and keeps the object.
package providers

import dagger.internal.Provider

object Memoizer {
    @JvmStatic
    fun memoize(provider: javax.inject.Provider<*>): Provider<Any?> = MemoProvider(provider)

    private class MemoProvider(provider: javax.inject.Provider<*>) : Provider<Any?> {
        private val value by lazy { provider.get() }

        override fun get(): Any? = value
    }
}
