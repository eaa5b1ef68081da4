// Stand-in for Dagger's map builder: put(key, provider) fills map in order.
package maps

import E9.a_2

open class MapBuilder(capacity: Int) {
    @JvmField
    val map = LinkedHashMap<Any, a_2<*>>(capacity)

    fun put(key: Any, provider: a_2<*>): MapBuilder {
        map[key] = provider
        return this
    }
}
