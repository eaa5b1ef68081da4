// Stand-in for Markwon's linkify plugin: a holds its link listeners.
package Z8

import markdown.MarkdownPlugin

open class c_2 : MarkdownPlugin() {
    @JvmField val a = ArrayList<Any>()
}
