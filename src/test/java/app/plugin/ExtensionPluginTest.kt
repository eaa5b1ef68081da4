package app.plugin

import com.google.firebase.messaging.r_2
import config.ConfigurationBuilder
import io.noties.markwon.RegistryImpl
import io.noties.markwon.core.CorePlugin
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

        val links = CorePlugin()
        val registry = RegistryImpl(listOf(links))
        ExtensionPlugin(1).configure(registry)
        assertTrue(links.onTextAddedListeners.single() is f9.a_2 && registry.plugins == listOf(links))
        assertThrows(IllegalStateException::class.java) { ExtensionPlugin(1).configure(RegistryImpl(listOf(ExtensionPlugin(0)))) }
    }
}
