// Stand-in for the standard library's TransformingSequence (internal there): each element of sequence, transformed.
package app.sequences

import app.webview.ViewTreeIterator

class TransformingSequence(@JvmField val sequence: Sequence<Any?>, @JvmField val transformer: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = ViewTreeIterator(this)
}
