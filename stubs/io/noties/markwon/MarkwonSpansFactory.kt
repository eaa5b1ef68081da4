// Stand-in for Markwon's MarkwonSpansFactory (get gives the span factory of a node type) and its Builder (MarkwonSpansFactoryImpl.BuilderImpl, by kind): setFactory sets the span factory of a node type.
package io.noties.markwon

interface MarkwonSpansFactory {
    fun get(node: Class<*>): SpanFactory?

    class Builder(@JvmField val kind: Int) {
        @JvmField val factories = LinkedHashMap<Class<*>, Any>()

        fun setFactory(node: Class<*>, factory: Any) {
            factories[node] = factory
        }
    }
}
