/*
 * Builds objects from the SdkContext held in module.component, chosen by tagProvider. Tag 0
 * assembles a new Markwon instance on each call, and tag 1 returns the SdkContext itself after a
 * not-null check. Any other tag creates a ProfileStorage over the app context. The Markwon path
 * collects the plugins into a registry and lets each registered plugin configure the parser,
 * visitors and span factories. It then fills a configuration with a density-scaled theme and
 * default components before creating MarkwonImpl.
 */
package app.di2

import android.widget.TextView
import sdk.context.SdkContext
import app.plugin.ExtensionPlugin
import dagger.internal.Preconditions
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.DefaultDestinationProcessor
import io.noties.markwon.DefaultDrawableLoader
import io.noties.markwon.DefaultHandler
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonImpl
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonSpansFactoryImpl
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.MarkwonVisitorFactory
import io.noties.markwon.RegistryImpl
import io.noties.markwon.core.CorePlugin
import java.util.Collections
import io.noties.markwon.LinkResolverDef
import org.commonmark.parser.Parser
import app.storage.ProfileStorage
import dagger.internal.Provider
import io.noties.markwon.core.MarkwonTheme
import tasks.TaskHolder

class ModuleProvider(
        @JvmField val module: TaskHolder,
        @JvmField val tagProvider: Int
    ) : Provider<Any?> {

        override fun get(): Any = when (tagProvider) {
            0 -> {
                val context = (module.component as SdkContext).appContext
                // The capacity is only an initial size; the plugins end up in the order
                // CorePlugin, ExtensionPlugin(1), ExtensionPlugin(0), ExtensionPlugin(2).
                val plugins = ArrayList<AbstractMarkwonPlugin>(3)
                val bufferType = TextView.BufferType.SPANNABLE
                plugins.add(CorePlugin())
                for (plugin in listOf<AbstractMarkwonPlugin>(ExtensionPlugin(1), ExtensionPlugin(0))) {
                    plugins.add(plugin)
                }
                plugins.add(ExtensionPlugin(2))
                if (plugins.isEmpty()) {
                    throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
                }
                // The registry is configured with every plugin first, and the later configuration
                // loop walks registry.plugins, read after that, rather than the local list.
                val registry = RegistryImpl(plugins)
                for (plugin in plugins) {
                    registry.configure(plugin)
                }
                val registered = registry.plugins
                val parserBuilder = Parser.Builder()
                val density = context.resources.displayMetrics.density
                // dimensions in pixels, rounded from dp
                val dimensions = MarkwonTheme()
                // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.625, 8dp
                // gives 21.5 and becomes 21, 24dp becomes 63, 4dp becomes 11 and 1dp becomes 3.
                dimensions.codeBlockMargin = (8 * density + 0.5f).toInt()
                dimensions.blockMargin = (24 * density + 0.5f).toInt()
                val smallSpacing = (4 * density + 0.5f).toInt()
                dimensions.blockQuoteWidth = smallSpacing
                val lineWidth = (1 * density + 0.5f).toInt()
                dimensions.bulletListItemStrokeWidth = lineWidth
                // The bullet stroke width and heading break height share the 1dp value, and the
                // thematic break height reuses the block quote width.
                dimensions.headingBreakHeight = lineWidth
                dimensions.thematicBreakHeight = smallSpacing
                val configurationBuilder = MarkwonConfiguration.Builder()
                val visitorBuilder = MarkwonVisitor.Builder(1)
                val spanFactoryBuilder = MarkwonSpansFactory.Builder(2)
                // Every plugin configures the parser, the node visitors and the span factories in list
                // order, so moving a plugin changes the order of configuration.
                for (plugin in registered) {
                    plugin.configureParser(parserBuilder)
                    plugin.configureVisitor(visitorBuilder)
                    plugin.configureSpansFactory(spanFactoryBuilder)
                }
                // the configuration builder gets its own copy of the dimensions
                val themeDimensions = MarkwonTheme()
                themeDimensions.blockMargin = dimensions.blockMargin
                themeDimensions.blockQuoteWidth = dimensions.blockQuoteWidth
                themeDimensions.bulletListItemStrokeWidth = dimensions.bulletListItemStrokeWidth
                themeDimensions.codeBlockMargin = dimensions.codeBlockMargin
                themeDimensions.headingBreakHeight = dimensions.headingBreakHeight
                themeDimensions.thematicBreakHeight = dimensions.thematicBreakHeight
                // The factories map is wrapped read-only only after every plugin has added to it,
                // so the plugin loop must run first.
                val spansFactory = MarkwonSpansFactoryImpl(Collections.unmodifiableMap(spanFactoryBuilder.factories))
                configurationBuilder.theme = themeDimensions
                configurationBuilder.spansFactory = spansFactory
                // Each component is filled only when the builder has none, so a value already on
                // the builder would be kept.
                if (configurationBuilder.asyncDrawableLoader == null) {
                    configurationBuilder.asyncDrawableLoader = DefaultDrawableLoader(10)
                }
                if (configurationBuilder.syntaxHighlight == null) {
                    configurationBuilder.syntaxHighlight = DefaultHandler(16)
                }
                if (configurationBuilder.linkResolver == null) {
                    configurationBuilder.linkResolver = LinkResolverDef()
                }
                if (configurationBuilder.imageDestinationProcessor == null) {
                    configurationBuilder.imageDestinationProcessor = DefaultDestinationProcessor(12)
                }
                if (configurationBuilder.imageSizeResolver == null) {
                    configurationBuilder.imageSizeResolver = DefaultHandler(11)
                }
                val configuration = MarkwonConfiguration()
                // Every cast expects the type of the default set above, so a builder holding a
                // different implementation would fail here.
                configuration.theme = configurationBuilder.theme as MarkwonTheme
                configuration.syntaxHighlight = configurationBuilder.syntaxHighlight as DefaultHandler
                configuration.linkResolver = configurationBuilder.linkResolver as LinkResolverDef
                configuration.imageDestinationProcessor = configurationBuilder.imageDestinationProcessor as DefaultDestinationProcessor
                configuration.spansFactory = configurationBuilder.spansFactory as MarkwonSpansFactory
                configuration.asyncDrawableLoader = configurationBuilder.asyncDrawableLoader as DefaultDrawableLoader
                configuration.imageSizeResolver = configurationBuilder.imageSizeResolver as DefaultHandler
                val visitorFactory = MarkwonVisitorFactory(11, visitorBuilder, configuration, false)
                // The parser is built only now, after every plugin has configured its builder, and
                // the plugins are passed as a read-only view.
                MarkwonImpl(parserBuilder.build(), visitorFactory, Collections.unmodifiableList(registered))
            }

            1 -> {
                val component = module.component as SdkContext
                // Dagger's check rejects a null component before it is handed out.
                Preconditions.checkNotNullFromProvides(component)
                component
            }

            else -> ProfileStorage((module.component as SdkContext).appContext)
        }
}
