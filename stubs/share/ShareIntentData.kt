// Stand-in for two obfuscated classes under one name: share_plus's share (activity, context) and Markwon's configuration.
package share

import androidx.lifecycle.P_2
import androidx.lifecycle.a0_2
import androidx.work.c_2
import links.DefaultLinkHandler
import markdown.SpanFactoryRegistry
import theme.ThemeDimensions

class ShareIntentData(@JvmField val kind: Int) {
    @JvmField var activity: Any? = null
    @JvmField var context: Any? = null
    @JvmField var dimensions: ThemeDimensions? = null
    @JvmField var spanFactories: SpanFactoryRegistry? = null
    @JvmField var fallbackHandler: c_2? = null
    @JvmField var primaryHandler: P_2? = null
    @JvmField var linkHandler: DefaultLinkHandler? = null
    @JvmField var sourceHandler: a0_2? = null
    @JvmField var sizeHandler: P_2? = null
}
