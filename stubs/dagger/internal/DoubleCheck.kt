// Stand-in for Dagger's DoubleCheck: provider(delegate) asks the delegate once and keeps the object.
package dagger.internal

object DoubleCheck {
    @JvmStatic
    fun <T> provider(delegate: Provider<T>): Provider<T> = object : Provider<T> {
        private val value by lazy { delegate.get() }

        override fun get(): T = value
    }

    @JvmStatic
    fun <T> provider(delegate: javax.inject.Provider<T>): javax.inject.Provider<T> = object : javax.inject.Provider<T> {
        private val value by lazy { delegate.get() }

        override fun get(): T = value
    }
}
