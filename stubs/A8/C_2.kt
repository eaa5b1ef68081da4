// Stand-in for Markwon's plugin registry: b the plugins added, d those configured; C configures one first.
package A8

import markdown.MarkdownPlugin

class C_2(plugins: List<MarkdownPlugin>) {
    @JvmField val b = ArrayList(plugins)
    @JvmField val d = ArrayList<MarkdownPlugin>()

    fun C(plugin: MarkdownPlugin) {
        if (plugin !in d) {
            plugin.c(this)
            d.add(plugin)
        }
    }
}
