// Stand-in for Markwon's core plugin: a holds its text listeners (linkify's), and links get their span factory.
package Z8

import android.text.style.URLSpan
import config.ConfigurationBuilder
import markdown.MarkdownPlugin
import markdown.SpanFactory
import org.commonmark.node.Link

open class c_2 : MarkdownPlugin() {
    @JvmField val a = ArrayList<Any>()

    override fun configure(builder: ConfigurationBuilder) = builder.b(Link::class.java, SpanFactory { URLSpan((it as Link).destination) })
}
