// Stand-in for Markwon's MarkwonSpansFactoryImpl: the span factories by node type.
package io.noties.markwon

class MarkwonSpansFactoryImpl(@JvmField val factories: Map<Class<*>, Any>) : MarkwonSpansFactory {
    override fun get(node: Class<*>): SpanFactory? = factories[node] as SpanFactory?
}
