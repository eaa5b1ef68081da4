/*
 * Implements a node that either sits in a doubly linked list of children under a parent or holds a
 * value whose changes are posted to listeners. In the tree role, append detaches a node with
 * unlink and then links it at the tail of its new parent. In the value role, setValue and
 * removeListener share one lock object and one listener set. Subclasses supply start, stop,
 * computeValue and accept.
 */
package observable

import android.content.Context
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.background.DelayedRunnable
import app.executor.ThreadExecutor
import app.tracking.Listener
import app.visitor.Visitor

/**
 * Serves two roles, chosen by the constructor: a tree node (kind 0) and a
 * tracked value with listeners (kind 1). In the second role the fields hold
 * the task executor (parentNode), the application context (firstNode),
 * the lock (lastNode), the listener set (prevNode) and the current value (nextNode).
 */
abstract class ObservableNode {
    val kind: Int
    var parentNode: Any? = null
    var firstNode: Any? = null
    var lastNode: Any? = null
    var nextNode: Any? = null
    var prevNode: Any? = null

    constructor() {
        kind = 0
    }

    constructor(context: Context, taskExecutor: WorkManagerTaskExecutor) {
        kind = 1
        parentNode = taskExecutor
        firstNode = context.applicationContext
        lastNode = Any()
        prevNode = LinkedHashSet<Listener>()
    }

    /**
     * Moves node to the end of this node's children. Because unlink detaches it from any old
     * parent and siblings first, appending a node that is already in this list moves it to the
     * tail instead of linking it twice.
     */
    open fun append(node: ObservableNode) {
        node.unlink()
        node.setParent(this)

        (lastNode as ObservableNode?)?.let { last ->
            last.nextNode = node
            node.prevNode = last
            lastNode = node
        } ?: run {
            firstNode = node
            lastNode = node
        }
    }

    open fun setParent(parent: ObservableNode?) {
        this.parentNode = parent
    }

    open fun getParent(): ObservableNode? {
        return parentNode as ObservableNode?
    }

    /**
     * Listeners are notified only when the value differs or the stored value is still null, so
     * setting null twice on a fresh node posts twice. The listener list is copied under the lock,
     * so each posted runnable works on that snapshot.
     */
    open fun setValue(newValue: Any?) {
        synchronized(lastNode!!) {
            val current = this.nextNode
            if (current == null || current != newValue) {
                this.nextNode = newValue
                @Suppress("UNCHECKED_CAST")
                val listenersCopy = (this.prevNode as LinkedHashSet<Listener>).toList()
                val executor = (this.parentNode as WorkManagerTaskExecutor).mMainThreadExecutor as ThreadExecutor
                executor.execute(DelayedRunnable(21, listenersCopy, this))
            }
        }
    }

    /**
     * Calls stop only when this call actually removed the listener and that left the set empty.
     * Removing an unknown listener never triggers stop.
     */
    open fun removeListener(listener: Listener) {
        synchronized(lastNode!!) {
            @Suppress("UNCHECKED_CAST")
            (this.prevNode as LinkedHashSet<Listener>).apply {
                if (this.remove(listener) && this.isEmpty()) {
                    this@ObservableNode.stop()
                }
            }
        }
    }

    /**
     * The previous sibling takes over the forward link, or the parent does when this is the first
     * child; the next sibling or the parent takes the back link. With children A, B and C,
     * unlinking B leaves A.next = C and C.prev = A. Unlinking an only child leaves the parent's
     * first and last null.
     */
    open fun unlink() {
        (prevNode as ObservableNode?)?.let { prev ->
            prev.nextNode = nextNode as ObservableNode?
        } ?: run {
            (parentNode as ObservableNode?)?.let { parent ->
                parent.firstNode = nextNode as ObservableNode?
            }
        }

        (nextNode as ObservableNode?)?.let { next ->
            next.prevNode = prevNode
        } ?: run {
            (parentNode as ObservableNode?)?.let { parent ->
                parent.lastNode = prevNode
            }
        }

        parentNode = null
        nextNode = null
        prevNode = null
    }

    open fun describe(): String = ""
    abstract fun start()
    abstract fun stop()
    abstract fun computeValue(): Any?
    abstract fun accept(visitor: Visitor)

    /**
     * Tree nodes print as the simple class name with describe() in braces, for example Foo{} by
     * default; value nodes keep the default object form.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> "${javaClass.simpleName}{${describe()}}"
            else -> super.toString()
        }
    }
}
