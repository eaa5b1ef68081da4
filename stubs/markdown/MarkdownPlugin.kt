// Stand-in for Markwon's plugin base: c configures it against the registry of plugins, then the parser, configuration and span factories.
package markdown

import com.google.firebase.messaging.r_2
import config.ConfigurationBuilder
import spans.SpanFactoryBuilder

abstract class MarkdownPlugin {
    open fun c(registry: A8.C_2) {}

    open fun configureParser(builder: r_2) {}

    open fun configure(builder: ConfigurationBuilder) {}

    open fun configureSpans(builder: SpanFactoryBuilder) {}
}
