// Stand-in for Markwon's CorePlugin: onTextAddedListeners holds its text listeners (linkify's), and links get their span factory.
package io.noties.markwon.core

import android.text.style.URLSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.SpanFactory
import org.commonmark.node.Link

open class CorePlugin : AbstractMarkwonPlugin() {
    @JvmField val onTextAddedListeners = ArrayList<Any>()

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) = builder.setFactory(Link::class.java, SpanFactory { URLSpan((it as Link).destination) })
}
