// Stand-in for the library holder of a running animator, also Markwon's plugin registry: register configures a plugin, plugins are those configured, in order.
package app.bridge

import android.animation.Animator
import markdown.MarkdownPlugin

class AnimationHolder() {
    @JvmField
    var animator: Animator? = null

    private var registry: A8.C_2? = null

    constructor(plugins: List<MarkdownPlugin>) : this() {
        registry = A8.C_2(plugins)
    }

    val plugins: List<MarkdownPlugin>
        get() = registry!!.d

    fun register(plugin: MarkdownPlugin) = registry!!.C(plugin)
}
