// Stand-in for Markwon itself: its parser, configuration and plugins; render parses a text into its node tree, toMarkdown gives it its spans.
package markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.core3.MultiRoleHolder
import io.noties.markwon.AbstractMarkwonPlugin
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.Block
import org.commonmark.node.Code
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Node
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.Text
import org.commonmark.parser.Parser

class MarkdownRenderer(
    @JvmField val parser: Parser,
    @JvmField val configuration: MultiRoleHolder,
    @JvmField val plugins: List<AbstractMarkwonPlugin>
) {
    fun render(text: String): Node = parser.parse(text)

    /** The text of [markdown], each node given the span of the span factory registered for its type. */
    fun toMarkdown(markdown: String): Spanned {
        val out = SpannableStringBuilder()
        render(markdown).accept(object : AbstractVisitor() {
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
                out.append(if (configuration.softBreakAddsNewLine) '\n' else ' ')
            }

            override fun visit(hardLineBreak: HardLineBreak) {
                out.append('\n')
            }

            override fun visitChildren(parent: Node) {
                val start = out.length
                super.visitChildren(parent)
                val factory = configuration.spans.factories[parent.javaClass] as SpanFactory?
                factory?.getSpans(parent)?.let { out.setSpan(it, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                if (parent is Block && parent.next != null) out.append('\n')
            }
        })
        return out
    }
}
