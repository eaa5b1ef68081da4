// Stand-in for the standard library's mapped sequence: each element of source, transformed.
package app.sequences

import app.webview.ViewTreeIterator

class MappedIterable(@JvmField val source: Sequence<Any?>, @JvmField val transform: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = ViewTreeIterator(this)
}
