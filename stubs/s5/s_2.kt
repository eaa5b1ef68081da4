// Stand-in for Firebase's component container: components by type.
package s5

class s_2(private val components: Map<Class<*>, Any>) {
    fun <T> get(type: Class<T>): T = type.cast(components[type] ?: throw IllegalArgumentException("No component $type"))
}
