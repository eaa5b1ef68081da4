// Stand-in for Markwon's CorePlugin: onTextAddedListeners holds its text listeners (linkify's), and links get their span factory.
package io.noties.markwon.core

import android.text.style.URLSpan
import config.ConfigurationBuilder
import io.noties.markwon.AbstractMarkwonPlugin
import markdown.SpanFactory
import org.commonmark.node.Link

open class CorePlugin : AbstractMarkwonPlugin() {
    @JvmField val onTextAddedListeners = ArrayList<Any>()

    override fun configure(builder: ConfigurationBuilder) = builder.setFactory(Link::class.java, SpanFactory { URLSpan((it as Link).destination) })
}
