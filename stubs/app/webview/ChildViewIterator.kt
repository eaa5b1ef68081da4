// Stand-in for androidx.core's iterator over a view group's children.
package app.webview

import android.view.ViewGroup

class ChildViewIterator(private val group: ViewGroup) : Iterator<Any?> {
    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next(): Any? = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
