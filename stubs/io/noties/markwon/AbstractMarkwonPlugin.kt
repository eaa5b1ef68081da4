// Stand-in for Markwon's AbstractMarkwonPlugin: configure(registry) configures it against the registry of plugins, then the parser, span factories and node visitors.
package io.noties.markwon

import org.commonmark.parser.Parser

abstract class AbstractMarkwonPlugin {
    open fun configure(registry: RegistryImpl) {}

    open fun configureParser(builder: Parser.Builder) {}

    open fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {}

    open fun configureVisitor(builder: MarkwonVisitor.Builder) {}
}
