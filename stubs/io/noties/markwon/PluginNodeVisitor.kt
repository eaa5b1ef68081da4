// Stand-in for Markwon's merged node visitors of its plugins: by kind, or for a plugin and its visitor builder.
package io.noties.markwon

class PluginNodeVisitor private constructor(@JvmField val kind: Int, @JvmField val plugin: Any?, @JvmField val builder: Any?) {
    constructor(kind: Int) : this(kind, null, null)

    constructor(plugin: Any, builder: MarkwonVisitor.Builder) : this(-1, plugin, builder)
}
