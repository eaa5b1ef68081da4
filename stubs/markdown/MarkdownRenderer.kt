// Stand-in for Markwon itself: its parser, configuration and plugins; render parses a text into its node tree.
package markdown

import app.core3.ImageRequestListener
import app.core3.MultiRoleHolder
import org.commonmark.node.Node

class MarkdownRenderer(
    @JvmField val parser: ImageRequestListener,
    @JvmField val configuration: MultiRoleHolder,
    @JvmField val plugins: List<MarkdownPlugin>
) {
    fun render(text: String): Node = parser.parser.parse(text)
}
