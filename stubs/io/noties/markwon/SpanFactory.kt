// Stand-in for Markwon's SpanFactory: the span a node of its type is given.
package io.noties.markwon

import org.commonmark.node.Node

fun interface SpanFactory {
    fun getSpans(node: Node): Any?
}
