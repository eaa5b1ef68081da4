// Stand-in for Dagger's map builder: put(key, provider) fills map in order.
package maps

import javax.inject.Provider

open class MapBuilder(capacity: Int) {
    @JvmField
    val map = LinkedHashMap<Any, Provider<*>>(capacity)

    fun put(key: Any, provider: Provider<*>): MapBuilder {
        map[key] = provider
        return this
    }
}
