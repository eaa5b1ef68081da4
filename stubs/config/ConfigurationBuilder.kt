// Stand-in for Markwon's spans factory builder: setFactory sets the span factory of a node type.
package config

class ConfigurationBuilder(@JvmField val kind: Int) {
    @JvmField val factories = LinkedHashMap<Class<*>, Any>()

    fun setFactory(node: Class<*>, factory: Any) {
        factories[node] = factory
    }
}
