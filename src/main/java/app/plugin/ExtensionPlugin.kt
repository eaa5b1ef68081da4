/*
 * Configures Markwon Markdown rendering in one of several ways, chosen by kind. Kind 0 enables GFM
 * strikethrough by adding the parser delimiter processor, a span factory and a node visitor for
 * Strikethrough. Kind 1 finds the registry's CorePlugin and attaches a linkify listener that runs
 * when text is added. Kind 2 limits which block types the parser recognises and registers its own
 * visitor for Text nodes. Each hook that Markwon calls switches on kind, so any other kind, and
 * any hook a kind does not list, leaves the builder or registry unchanged.
 */
package app.plugin

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.PluginNodeVisitor
import io.noties.markwon.PluginSpanFactory
import io.noties.markwon.RegistryImpl
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.linkify.LinkifyTextAddedListener
import java.util.Collections
import org.commonmark.Extension
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor
import org.commonmark.node.BlockQuote
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.ListBlock
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser

// kind selects which of the plugin behaviours this instance performs
internal class ExtensionPlugin(
    val kind: Int,
) : AbstractMarkwonPlugin() {

    /**
     * Kind 1 looks for the first CorePlugin in registry.plugins, then in registry.origin, and adds an
     * LinkifyTextAddedListener to its onTextAddedListeners.
     */
    override fun configure(registry: RegistryImpl) {
        // Only kind 1 changes the registry. Every other kind returns without touching it.
        when (kind) {
            1 -> {
                // Both lists are read as ArrayList and each element is cast to
                // AbstractMarkwonPlugin, so a list or element of another type throws
                // ClassCastException.
                val plugins = registry.origin as ArrayList<*>
                var requested: AbstractMarkwonPlugin? = null
                // isAssignableFrom also matches subclasses of CorePlugin. The first match wins,
                // and registry.plugins is searched before registry.origin.
                for (plugin in registry.plugins as ArrayList<*>) {
                    if (CorePlugin::class.java.isAssignableFrom((plugin as AbstractMarkwonPlugin).javaClass)) {
                        requested = plugin
                        break
                    }
                }
                if (requested == null) {
                    // A plugin found only in registry.origin is passed to registry.configure before use.
                    for (plugin in plugins) {
                        if (CorePlugin::class.java.isAssignableFrom((plugin as AbstractMarkwonPlugin).javaClass)) {
                            requested = plugin
                            break
                        }
                    }
                    if (requested == null) {
                        // Throws when neither list holds a CorePlugin, listing the plugins in
                        // registry.origin.
                        throw IllegalStateException(
                            "Requested plugin is not added: " + CorePlugin::class.java.name + ", plugins: " + plugins
                        )
                    }
                    registry.configure(requested)
                }
                (requested as CorePlugin).onTextAddedListeners.add(LinkifyTextAddedListener())
            }
        }
    }

    override fun configureParser(builder: Parser.Builder) {
        when (kind) {
            0 -> {
                // Collections.singleton holds exactly one extension, so the loop body runs once.
                val extensions: Iterable<Extension>? = Collections.singleton(StrikethroughExtension.create())
                if (extensions == null) {
                    throw NullPointerException("extensions must not be null")
                }
                for (extension in extensions) {
                    // Registering the processor lets the parser turn text wrapped in double
                    // tildes, such as ~~old~~, into a Strikethrough node instead of leaving the
                    // tildes as literal text.
                    if (extension is StrikethroughExtension) {
                        builder.customDelimiterProcessor(StrikethroughDelimiterProcessor())
                    }
                }
            }
            // Any block type left out of this set is not parsed as its own block. For example,
            // IndentedCodeBlock is missing, so text indented by four spaces stays paragraph text
            // instead of becoming a code block.
            2 -> {
                // Replaces the enabled block types entirely; linkedSetOf keeps these classes in
                // the order written.
                builder.enabledBlockTypes(linkedSetOf(
                    BlockQuote::class.java,
                    Heading::class.java,
                    FencedCodeBlock::class.java,
                    HtmlBlock::class.java,
                    ThematicBreak::class.java,
                    ListBlock::class.java,
                ))
            }
        }
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        when (kind) {
            // Strikethrough nodes produced by the kind 0 parser step get their spans from this
            // factory. The setFactory call replaces any factory already set for Strikethrough.
            0 -> builder.setFactory(Strikethrough::class.java, PluginSpanFactory(9))
        }
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        when (kind) {
            // The visitor is what renders Strikethrough nodes. Without it, the spans factory above
            // would never be reached for them.
            0 -> builder.on(Strikethrough::class.java, PluginNodeVisitor(15))
            // Registering for Text replaces any visitor already set for Text on this builder, so
            // this plugin controls how plain text nodes are rendered.
            2 -> builder.on(Text::class.java, PluginNodeVisitor(this, builder))
        }
    }
}
