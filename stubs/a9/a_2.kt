// Stand-in for Markwon's merged span factories, by kind: 9 strikes a node's text through.
package a9

import android.text.style.StrikethroughSpan
import markdown.SpanFactory
import org.commonmark.node.Node

class a_2(@JvmField val kind: Int) : SpanFactory {
    override fun getSpans(node: Node): Any? = if (kind == 9) StrikethroughSpan() else null
}
