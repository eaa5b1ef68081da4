// Stand-in for Markwon's MarkwonConfiguration and its Builder: the theme, the spans factory and the default handlers (drawable loader, syntax highlight, link resolver, image destination processor, image size resolver).
package io.noties.markwon

import io.noties.markwon.core.MarkwonTheme

class MarkwonConfiguration {
    @JvmField var theme: MarkwonTheme? = null
    @JvmField var spansFactory: MarkwonSpansFactory? = null
    @JvmField var asyncDrawableLoader: DefaultDrawableLoader? = null
    @JvmField var syntaxHighlight: DefaultHandler? = null
    @JvmField var linkResolver: LinkResolverDef? = null
    @JvmField var imageDestinationProcessor: DefaultDestinationProcessor? = null
    @JvmField var imageSizeResolver: DefaultHandler? = null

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
