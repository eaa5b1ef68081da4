// Stand-in for Markwon's AbstractMarkwonPlugin: configure(registry) configures it against the registry of plugins, then the parser, configuration and span factories.
package io.noties.markwon

import com.google.firebase.messaging.r_2
import config.ConfigurationBuilder
import spans.SpanFactoryBuilder

abstract class AbstractMarkwonPlugin {
    open fun configure(registry: RegistryImpl) {}

    open fun configureParser(builder: r_2) {}

    open fun configure(builder: ConfigurationBuilder) {}

    open fun configureSpans(builder: SpanFactoryBuilder) {}
}
