// Stand-in for Dagger's DoubleCheck under another name: memoize(provider) asks the provider once and keeps the object.
package providers

import E9.a_2
import provision.Provider

object Memoizer {
    @JvmStatic
    fun memoize(provider: a_2<*>): Provider = MemoProvider(provider)

    private class MemoProvider(provider: a_2<*>) : Provider {
        private val value by lazy { provider.get() }

        override fun get(): Any? = value
    }
}
