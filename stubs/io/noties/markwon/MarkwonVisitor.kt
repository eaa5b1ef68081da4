// Stand-in for Markwon's MarkwonVisitor and its Builder (MarkwonVisitorImpl.BuilderImpl, by kind): on sets the node visitor of a node type.
package io.noties.markwon

interface MarkwonVisitor {
    class Builder(@JvmField val kind: Int) {
        @JvmField val nodes = LinkedHashMap<Class<*>, Any>()

        fun on(node: Class<*>, nodeVisitor: Any) {
            nodes[node] = nodeVisitor
        }
    }
}
