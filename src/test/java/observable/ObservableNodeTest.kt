/*
 * Exercises ObservableNode through a small subclass: appending, unlinking and moving children in
 * the node tree, and posting value changes to listeners through the main looper.
 */
package observable

import android.os.Looper
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.executor.ThreadExecutor
import app.tracking.Listener
import app.visitor.Visitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObservableNodeTest {
    private class Node : ObservableNode {
        constructor() : super()
        /**
         * Only this constructor gives a context and a task executor, which the posting test uses.
         */
        constructor(executor: WorkManagerTaskExecutor) : super(RuntimeEnvironment.getApplication(), executor)

        var stops = 0
        override fun start() {}
        override fun stop() { stops++ }
        override fun computeValue(): Any? = null
        override fun accept(visitor: Visitor) {}
    }

    @Test
    fun nodesAreAppendedUnlinkedAndMoved() {
        val parent = Node()
        val (a, b, c) = List(3) { Node().also(parent::append) }
        b.unlink()
        assertSame(c, a.nextNode)
        // Appending a to c moves it out of parent, which leaves c first there.
        c.append(a)
        assertSame(c, a.getParent())
        assertSame(c, parent.firstNode)
    }

    @Test
    fun changedValuesArePostedToListeners() {
        val node = Node(WorkManagerTaskExecutor(ThreadExecutor()))
        val seen = ArrayList<Any?>()
        val listener = object : Listener { override fun onValueChanged(value: Any?) { seen += value } }
        @Suppress("UNCHECKED_CAST")
        (node.prevNode as MutableSet<Listener>).add(listener)
        for (value in listOf("a", "a", "b")) {
            node.setValue(value)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Setting "a" twice notifies once; after the only listener is removed, the node has been
        // stopped once.
        assertEquals(listOf("a", "b"), seen)
        node.removeListener(listener)
        assertEquals(1, node.stops)
    }
}
