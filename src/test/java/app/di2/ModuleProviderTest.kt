/*
 * Builds the Markwon renderer returned by ModuleProvider for kind 0 at xhdpi. It checks the plugin
 * order, how sample Markdown parses and the theme sizes, along with which loader, highlighter and
 * size resolver are configured.
 */
package app.di2

import app.plugin.ExtensionPlugin
import io.noties.markwon.MarkwonImpl
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.node.Heading
import org.commonmark.node.Paragraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.context.SdkContext
import tasks.TaskHolder

@RunWith(RobolectricTestRunner::class)
class ModuleProviderTest {

    @Test
    @Config(qualifiers = "xhdpi")
    fun theMarkdownRendererIsBuiltWithItsPluginsAndTheme() {
        val renderer = ModuleProvider(TaskHolder(SdkContext(RuntimeEnvironment.getApplication())), 0).get() as MarkwonImpl
        // The first plugin is the core plugin, which is no ExtensionPlugin and so maps to null;
        // the three that follow have kinds 1, 0 and 2.
        assertEquals(listOf(null, 1, 0, 2), renderer.plugins.map { (it as? ExtensionPlugin)?.kind })
        // The core plugin has exactly one listener for added text.
        assertEquals(1, (renderer.plugins[0] as io.noties.markwon.core.CorePlugin).onTextAddedListeners.size)

        // The text holds a heading, a strikethrough and an indented block. The asserts show that
        // GFM strikethrough is enabled and that the indented block parses as a paragraph rather
        // than a code block.
        val document = renderer.parse("# Title\n\n~~gone~~\n\n    not code")
        assertTrue(document.firstChild is Heading)
        assertTrue(document.firstChild.next.firstChild is Strikethrough)
        assertTrue(document.lastChild is Paragraph)

        val configuration = renderer.visitorFactory.configuration
        // These are pixel sizes at the xhdpi qualifier set above, so they change with density.
        assertEquals(listOf(16, 48, 8, 2, 2, 8), configuration.theme!!.run {
            listOf(codeBlockMargin, blockMargin, blockQuoteWidth, bulletListItemStrokeWidth, headingBreakHeight, thematicBreakHeight)
        })
        assertEquals(listOf(10, 16, 11), listOf(configuration.asyncDrawableLoader!!.kind, configuration.syntaxHighlight!!.kind, configuration.imageSizeResolver!!.kind))
    }
}
