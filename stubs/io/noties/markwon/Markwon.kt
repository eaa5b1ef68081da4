// Stand-in for Markwon's Markwon: parse gives a text's node tree, toMarkdown the text with its spans.
package io.noties.markwon

import android.text.Spanned
import org.commonmark.node.Node

abstract class Markwon {
    abstract fun parse(input: String): Node

    abstract fun toMarkdown(input: String): Spanned
}
