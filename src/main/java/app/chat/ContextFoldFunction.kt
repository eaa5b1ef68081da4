/*
 * Gathers two-argument callbacks selected by kind, most of them steps of a fold over
 * CoroutineContext elements. The context branches render elements as a comma list, merge an
 * element into a context, count elements, and find ThreadContextElements or update them. Other
 * branches compare Long timestamps or decide what a file copy error does. Visibility checks are
 * suppressed, which lets the code use internal types such as CombinedContext and ThreadState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import app.history.HistoryRepository
import app.unread.UnreadRepository
import fileio.DefaultCopyErrorHandler
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import java.io.File
import java.io.IOException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextFoldFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                // Reverse order: the second value is compared with the first
                val first = o as Long?
                val second = o1 as Long
                // Example: first 5 and second 9 give 1, so larger values sort first. A null first
                // value throws here.
                return second.compareTo(first!!)
            }
            1 -> {
                val acc = o as String
                val element = o1 as CoroutineContext.Element
                // Example: folding elements A and then B from an empty string yields "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            2 -> {
                val acc = o as CoroutineContext
                val element = o1 as CoroutineContext.Element
                // Removing the element's key first lets an element with the same key replace the
                // old one rather than appear twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                // The interceptor is always kept last in the combined context
                val interceptor = removed[ContinuationInterceptor] ?: return CombinedContext(removed, element)
                val left = removed.minusKey(ContinuationInterceptor)
                return if (left === EmptyCoroutineContext) {
                    CombinedContext(element, interceptor)
                } else {
                    // Example: a job left over, a name as the element and a dispatcher give ((job,
                    // name), dispatcher).
                    CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
            3 -> return HistoryRepository.compareTimestamps(o as Long, o1 as Long)
            4 -> {
                val file = o as File
                val e = o1 as IOException
                // An action of TERMINATE stops the copy by throwing FileSystemException; any other
                // action returns Unit and the copy goes on.
                if (DefaultCopyErrorHandler(file, e) == OnErrorAction.TERMINATE) {
                    throw FileSystemException(file)
                }
                return Unit
            }
            5 -> return UnreadRepository.compareTimestamps(o as Long, o1 as Long)
            6 -> {
                val result = o as Boolean
                o1 as CoroutineContext.Element
                return result
            }
            7 -> return (o as CoroutineContext).plus(o1 as CoroutineContext.Element)
            8 -> return (o as CoroutineContext).plus(o1 as CoroutineContext.Element)
            9 -> {
                val count = o as Int
                o1 as CoroutineContext.Element
                // Each element adds one, so a fold that starts from 0 counts the elements.
                return count + 1
            }
            10 -> {
                val element = o1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = o as? Int ?: 1
                    // Starting from 0, the first thread element is returned as it is. A second one
                    // finds no Int, counts it as 1 and yields 2, and later ones keep counting.
                    return if (count == 0) element else count + 1
                }
                return o
            }
            11 -> {
                val found = o as ThreadContextElement<*>?
                val element = o1 as CoroutineContext.Element
                // The first ThreadContextElement met is kept, and later ones are ignored.
                return found ?: element as? ThreadContextElement<*>
            }
            else -> {
                val state = o as ThreadState
                val element = o1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Each thread element is recorded together with what updateThreadContext
                    // returned for the state's context, in fold order.
                    state.append(element, element.updateThreadContext(state.context))
                }
                return state
            }
        }
    }
}
