// Stand-in for Markwon's span factories by node type.
package markdown

class SpanFactoryRegistry(@JvmField val factories: Map<Class<*>, Any>)
