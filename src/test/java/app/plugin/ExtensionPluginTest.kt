/*
 * Checks what ExtensionPlugin sets up for Markwon, depending on the number it is created with.
 * Instances 0 and 2 set up the commonmark parser, the span factories and the visitor. The test
 * proves their combined effect by parsing a small document and inspecting the registered types.
 * Instance 1 instead hooks a linkify listener into the registry's CorePlugin, and it throws when
 * the registry holds no CorePlugin.
 */
package app.plugin

import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RegistryImpl
import io.noties.markwon.core.CorePlugin
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.node.*
import org.commonmark.parser.Parser
import org.junit.Assert.*
import org.junit.Test

class ExtensionPluginTest {
    @Test
    fun pluginsConfigureStrikethroughTheLinkListenerAndTheParsersBlockTypes() {
        val parser = Parser.Builder()
        val spans = MarkwonSpansFactory.Builder(2)
        val visitors = MarkwonVisitor.Builder(1)
        // Both plugins configure the same three builders, so the assertions below check their
        // combined setup rather than either plugin alone.
        for (plugin in listOf(ExtensionPlugin(0), ExtensionPlugin(2))) {
            plugin.configureParser(parser)
            plugin.configureSpansFactory(spans)
            plugin.configureVisitor(visitors)
        }
        // The input holds a quoted strikethrough, a heading, and a line indented four spaces,
        // which standard Markdown would read as an indented code block.
        val document = parser.build().parse("> ~~gone~~\n\n# Title\n\n    not code")
        assertTrue(document.firstChild is BlockQuote && document.firstChild.firstChild.firstChild is Strikethrough)
        // The indented line ends up as a Paragraph, which shows that the parser's block types
        // leave out indented code.
        assertTrue(document.firstChild.next is Heading && document.lastChild is Paragraph)
        assertEquals(9, (spans.factories.getValue(Strikethrough::class.java) as io.noties.markwon.PluginSpanFactory).kind)
        // Visitors are registered for exactly Strikethrough and then Text, in that order.
        assertEquals(listOf(Strikethrough::class.java, Text::class.java), visitors.nodes.keys.toList())

        val links = CorePlugin()
        val registry = RegistryImpl(listOf(links))
        ExtensionPlugin(1).configure(registry)
        // Configuring adds a linkify listener to the existing CorePlugin and leaves the registry's
        // plugin list unchanged.
        assertTrue(links.onTextAddedListeners.single() is io.noties.markwon.linkify.LinkifyTextAddedListener && registry.plugins == listOf(links))
        // A registry that holds no CorePlugin makes configure throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { ExtensionPlugin(1).configure(RegistryImpl(listOf(ExtensionPlugin(0)))) }
    }
}
