// Stand-in for Markwon's spans factory builder: b sets the span factory of a node type.
package config

class ConfigurationBuilder(@JvmField val kind: Int) {
    @JvmField val factories = LinkedHashMap<Class<*>, Any>()

    fun b(node: Class<*>, factory: Any) {
        factories[node] = factory
    }
}
