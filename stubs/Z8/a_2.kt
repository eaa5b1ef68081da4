// Stand-in for Markwon's merged node visitors: by kind, or for a plugin and its visitor builder.
package Z8

class a_2 private constructor(@JvmField val kind: Int, @JvmField val plugin: Any?, @JvmField val builder: Any?) {
    constructor(kind: Int) : this(kind, null, null)

    constructor(plugin: Any, builder: spans.SpanFactoryBuilder) : this(-1, plugin, builder)
}
