// Stand-in for Markwon's visitor factory (the one MarkwonVisitorFactory.create makes, merged by kind): the visitor builder, the configuration and whether soft breaks add a new line.
package io.noties.markwon

class MarkwonVisitorFactory(
    @JvmField val kind: Int,
    @JvmField val builder: MarkwonVisitor.Builder,
    @JvmField val configuration: MarkwonConfiguration,
    @JvmField val softBreakAddsNewLine: Boolean
)
