// Stand-in for Markwon's plugin registry: origin the plugins added, plugins those configured; configure(plugin) configures one first.
package io.noties.markwon

class RegistryImpl(origin: List<AbstractMarkwonPlugin>) {
    @JvmField val origin = ArrayList(origin)
    @JvmField val plugins = ArrayList<AbstractMarkwonPlugin>()

    fun configure(plugin: AbstractMarkwonPlugin) {
        if (plugin !in plugins) {
            plugin.configure(this)
            plugins.add(plugin)
        }
    }
}
