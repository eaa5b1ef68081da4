package app.plugin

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

// kind selects which of the plugin behaviours this instance performs
internal class ExtensionPlugin(
    val kind: Int,
) : Y8.a_2() {

    /**
     * Kind 1 looks for the first Z8.c_2 in registry.d, then in registry.b, and adds an f9.a_2 to
     * its list a.
     */
    override fun c(registry: A8.C_2) {
        when (kind) {
            1 -> {
                val plugins = registry.b as ArrayList<*>
                var requested: Y8.a_2? = null
                for (plugin in registry.d as ArrayList<*>) {
                    if (Z8.c_2::class.java.isAssignableFrom((plugin as Y8.a_2).javaClass)) {
                        requested = plugin
                        break
                    }
                }
                if (requested == null) {
                    // A plugin found only in registry.b is passed to registry.C before use.
                    for (plugin in plugins) {
                        if (Z8.c_2::class.java.isAssignableFrom((plugin as Y8.a_2).javaClass)) {
                            requested = plugin
                            break
                        }
                    }
                    if (requested == null) {
                        // Throws when neither list holds a Z8.c_2, listing the plugins in
                        // registry.b.
                        throw IllegalStateException(
                            "Requested plugin is not added: " + Z8.c_2::class.java.name + ", plugins: " + plugins
                        )
                    }
                    registry.C(requested)
                }
                (requested as Z8.c_2).a.add(f9.a_2())
            }
        }
    }

    override fun configureParser(builder: com.google.firebase.messaging.r_2) {
        when (kind) {
            0 -> {
                val extensions: Iterable<Extension>? = Collections.singleton(StrikethroughExtension.create())
                if (extensions == null) {
                    throw NullPointerException("extensions must not be null")
                }
                for (extension in extensions) {
                    if (extension is StrikethroughExtension) {
                        (builder.b as ArrayList<Any?>).add(StrikethroughDelimiterProcessor())
                    }
                }
            }
            2 -> {
                // Replaces builder.d entirely; linkedSetOf keeps these classes in the order
                // written.
                builder.d = linkedSetOf(
                    BlockQuote::class.java,
                    Heading::class.java,
                    FencedCodeBlock::class.java,
                    HtmlBlock::class.java,
                    ThematicBreak::class.java,
                    ListBlock::class.java,
                )
            }
        }
    }

    override fun configure(builder: B8.h_2) {
        when (kind) {
            0 -> builder.b(Strikethrough::class.java, a9.a_2(9))
        }
    }

    override fun configureSpans(builder: T2.y_2) {
        when (kind) {
            0 -> builder.a(Strikethrough::class.java, Z8.a_2(15))
            2 -> builder.a(Text::class.java, Z8.a_2(this, builder))
        }
    }
}
