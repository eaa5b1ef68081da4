// Stand-in for Markwon's visitor builder: on sets the visitor of a node type.
package spans

class SpanFactoryBuilder(@JvmField val kind: Int) {
    @JvmField val factories = LinkedHashMap<Class<*>, Any>()

    fun on(node: Class<*>, visitor: Any) {
        factories[node] = visitor
    }
}
