// Stand-in for Markwon's AbstractMarkwonPlugin: configure(registry) configures it against the registry of plugins, then the parser, configuration and span factories.
package io.noties.markwon

import config.ConfigurationBuilder
import org.commonmark.parser.Parser
import spans.SpanFactoryBuilder

abstract class AbstractMarkwonPlugin {
    open fun configure(registry: RegistryImpl) {}

    open fun configureParser(builder: Parser.Builder) {}

    open fun configure(builder: ConfigurationBuilder) {}

    open fun configureSpans(builder: SpanFactoryBuilder) {}
}
