/*
 * Walks a tree depth-first or maps a sequence lazily, behind one read-only iterator whose
 * constructor fixes the mode. In mode 0, a ViewGroup element that has children gets its own
 * ChildViewIterator. The iterator being left is pushed on a stack and resumed once the nested one
 * runs dry, so a parent always comes out before its descendants. In mode 1, each element of the
 * sequence goes through the transformer as it is read.
 */
package app.webview

import app.sequences.TransformingSequence

// Two iterators implemented from one template, tagged by `kind`.
class ViewTreeIterator : MutableIterator<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val state: Any
    @JvmField
    var current: Iterator<Any?>
    constructor(current: ChildViewIterator) {
        kind = 0
        state = ArrayList<Iterator<Any?>>()
        this.current = current
    }
    constructor(sequence: TransformingSequence) {
        kind = 1
        state = sequence
        this.current = sequence.sequence.iterator()
    }
    override fun hasNext(): Boolean = when (kind) {
        0 -> this.current.hasNext()
        else -> this.current.hasNext()
    }
    override fun next(): Any? = when (kind) {
        0 -> {
            val next = this.current.next()
            val stack = this.state as ArrayList<Iterator<Any?>>
            val children = (next as? android.view.ViewGroup)?.let { ChildViewIterator(it) }
            if (children == null || !children.hasNext()) {
                // Unwinding right after a leaf keeps hasNext accurate. For example, if the root
                // yields group G with children a and b, then after b the empty child iterator is
                // dropped and the root's iterator is restored. Without this, hasNext would report
                // false while the root still has elements left.
                while (!this.current.hasNext() && stack.isNotEmpty()) {
                    this.current = stack.last()
                    stack.removeAt(stack.lastIndex)
                }
            } else {
                stack.add(this.current)
                current = children
            }
            next
        }
        else -> (this.state as TransformingSequence).transformer.invoke(this.current.next())
    }
    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
