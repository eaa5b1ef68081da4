// Stand-in for Markwon's merged span factories of its plugins, by kind: 9 strikes a node's text through.
package io.noties.markwon

import android.text.style.StrikethroughSpan
import org.commonmark.node.Node

class PluginSpanFactory(@JvmField val kind: Int) : SpanFactory {
    override fun getSpans(node: Node): Any? = if (kind == 9) StrikethroughSpan() else null
}
