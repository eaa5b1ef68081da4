// Stand-in for Markwon's MarkwonImpl: its parser, visitor factory and plugins; parse gives a text's node tree, toMarkdown the text with the spans of the configuration's span factories.
package io.noties.markwon

import android.text.SpannableStringBuilder
import android.text.Spanned
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.Block
import org.commonmark.node.Code
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Node
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.Text
import org.commonmark.parser.Parser

class MarkwonImpl(
    @JvmField val parser: Parser,
    @JvmField val visitorFactory: MarkwonVisitorFactory,
    @JvmField val plugins: List<AbstractMarkwonPlugin>
) : Markwon() {
    override fun parse(input: String): Node = parser.parse(input)

    /** The text of [input], each node given the span of the span factory registered for its type. */
    override fun toMarkdown(input: String): Spanned {
        val out = SpannableStringBuilder()
        parse(input).accept(object : AbstractVisitor() {
            override fun visit(text: Text) {
                out.append(text.literal)
            }

            override fun visit(code: Code) {
                out.append(code.literal)
            }

            override fun visit(fencedCodeBlock: FencedCodeBlock) {
                out.append(fencedCodeBlock.literal.trimEnd())
                if (fencedCodeBlock.next != null) out.append('\n')
            }

            override fun visit(softLineBreak: SoftLineBreak) {
                out.append(if (visitorFactory.softBreakAddsNewLine) '\n' else ' ')
            }

            override fun visit(hardLineBreak: HardLineBreak) {
                out.append('\n')
            }

            override fun visitChildren(parent: Node) {
                val start = out.length
                super.visitChildren(parent)
                val factory = visitorFactory.configuration.spansFactory?.get(parent.javaClass)
                factory?.getSpans(parent)?.let { out.setSpan(it, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                if (parent is Block && parent.next != null) out.append('\n')
            }
        })
        return out
    }
}
