// Stand-in for Markwon's parser holder: the commonmark parser built from the plugins' delimiter processors and block types.
package app.core3

import com.google.firebase.messaging.r_2
import org.commonmark.parser.Parser
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.commonmark.node.Block

class ImageRequestListener(builder: r_2) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val parser: Parser = Parser.builder()
        .enabledBlockTypes(builder.d as Set<Class<out Block>>)
        .apply { (builder.b as List<*>).forEach { customDelimiterProcessor(it as DelimiterProcessor) } }
        .build()
}
