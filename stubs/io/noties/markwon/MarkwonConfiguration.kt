// Stand-in for Markwon's MarkwonConfiguration and its Builder: the theme, the spans factory and the default handlers (drawable loader, syntax highlight, link resolver, image destination processor, image size resolver).
package io.noties.markwon

import androidx.lifecycle.P_2
import androidx.lifecycle.a0_2
import androidx.work.c_2
import links.DefaultLinkHandler
import markdown.SpanFactoryRegistry
import theme.ThemeDimensions

class MarkwonConfiguration {
    @JvmField var theme: ThemeDimensions? = null
    @JvmField var spansFactory: SpanFactoryRegistry? = null
    @JvmField var asyncDrawableLoader: c_2? = null
    @JvmField var syntaxHighlight: P_2? = null
    @JvmField var linkResolver: DefaultLinkHandler? = null
    @JvmField var imageDestinationProcessor: a0_2? = null
    @JvmField var imageSizeResolver: P_2? = null

    class Builder {
        @JvmField var theme: Any? = null
        @JvmField var spansFactory: Any? = null
        @JvmField var asyncDrawableLoader: Any? = null
        @JvmField var syntaxHighlight: Any? = null
        @JvmField var linkResolver: Any? = null
        @JvmField var imageDestinationProcessor: Any? = null
        @JvmField var imageSizeResolver: Any? = null
    }
}
