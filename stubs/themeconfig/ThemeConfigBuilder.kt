// Stand-in for Markwon's configuration builder: the theme's dimensions, span factories and handlers.
package themeconfig

class ThemeConfigBuilder {
    @JvmField var dimensions: Any? = null
    @JvmField var spanFactories: Any? = null
    @JvmField var fallbackHandler: Any? = null
    @JvmField var primaryHandler: Any? = null
    @JvmField var linkHandler: Any? = null
    @JvmField var sourceHandler: Any? = null
    @JvmField var sizeHandler: Any? = null
}
