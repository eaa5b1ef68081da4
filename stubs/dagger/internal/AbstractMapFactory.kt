// Stand-in for Dagger's AbstractMapFactory: its Builder's put(key, provider) fills map in order.
package dagger.internal

import javax.inject.Provider

abstract class AbstractMapFactory {
    abstract class Builder(capacity: Int) {
        @JvmField
        val map = LinkedHashMap<Any, Provider<*>>(capacity)

        fun put(key: Any, provider: Provider<*>): Builder {
            map[key] = provider
            return this
        }
    }
}
