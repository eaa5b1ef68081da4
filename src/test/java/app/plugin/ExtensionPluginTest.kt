package app.plugin

import com.google.firebase.messaging.r_2
import config.ConfigurationBuilder
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor
import org.commonmark.node.*
import org.junit.Assert.*
import org.junit.Test
import spans.SpanFactoryBuilder

class ExtensionPluginTest {
    @Test
    fun pluginsConfigureStrikethroughTheLinkListenerAndTheParsersBlockTypes() {
        val parser = r_2(4)
        val spans = ConfigurationBuilder(1)
        val visitors = SpanFactoryBuilder(2)
        for (plugin in listOf(ExtensionPlugin(0), ExtensionPlugin(2))) {
            plugin.configureParser(parser)
            plugin.configure(spans)
            plugin.configureSpans(visitors)
        }
        assertTrue((parser.b as List<*>).single() is StrikethroughDelimiterProcessor)
        val blocks = listOf(BlockQuote::class, Heading::class, FencedCodeBlock::class, HtmlBlock::class, ThematicBreak::class, ListBlock::class)
        assertEquals(blocks.map { it.java }, (parser.d as Set<*>).toList())
        assertEquals(9, (spans.factories.getValue(Strikethrough::class.java) as a9.a_2).kind)
        assertEquals(listOf(Strikethrough::class.java, Text::class.java), visitors.factories.keys.toList())

        val links = Z8.c_2()
        val registry = A8.C_2(listOf(links))
        ExtensionPlugin(1).c(registry)
        assertTrue(links.a.single() is f9.a_2 && registry.d == listOf(links))
        assertThrows(IllegalStateException::class.java) { ExtensionPlugin(1).c(A8.C_2(listOf(ExtensionPlugin(0)))) }
    }
}
