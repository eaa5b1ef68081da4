// Stand-in for Dagger's DoubleCheck: provider(delegate) asks the delegate once and keeps the object.
package dagger.internal

import javax.inject.Provider

object DoubleCheck {
    @JvmStatic
    fun <T> provider(delegate: Provider<T>): Provider<T> = object : Provider<T> {
        private val value by lazy { delegate.get() }

        override fun get(): T = value
    }
}
