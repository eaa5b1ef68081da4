// Stand-in for the library holder of a running animator, also Markwon's plugin registry: register configures a plugin, plugins are those configured, in order.
package app.bridge

import android.animation.Animator
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.RegistryImpl

class AnimationHolder() {
    @JvmField
    var animator: Animator? = null

    private var registry: RegistryImpl? = null

    constructor(plugins: List<AbstractMarkwonPlugin>) : this() {
        registry = RegistryImpl(plugins)
    }

    val plugins: List<AbstractMarkwonPlugin>
        get() = registry!!.plugins

    fun register(plugin: AbstractMarkwonPlugin) = registry!!.configure(plugin)
}
