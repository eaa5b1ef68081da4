/*
 * Turns a function reference into a one-argument function that picks its work by kind. The target
 * object is the receiver inherited from FunctionReferenceImpl. Kind 0 treats that receiver as a
 * Room tracker and passes the argument to the tracker's observers. Every other kind hands the
 * argument to an error handler. Both paths return Unit.
 */
package app.background

import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper
import errors.CoroutineErrorHandler

/**
 * Kind 0 handles a set for an InvalidationTracker receiver; any other kind passes a Throwable to a
 * CoroutineErrorHandler.
 */
class DelegatingFunction1 : kotlin.jvm.internal.FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Set once in the constructor and never changed, so each instance always takes the same branch
     * of invoke.
     */
    val kind: Int

    constructor(
        arity: Int,
        holder: Any?,
        value: Class<*>,
        name: String,
        what: String,
        flags: Int,
        kind: Int
    ) : super(arity, holder, value, name, what, flags) {
        this.kind = kind
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as Set<*>
            val tracker = receiver as InvalidationTracker
            val lock = tracker.observerMapLock
            lock.lock()
            // The observers are copied while the lock is held and notified after it is released,
            // so observer callbacks run outside the lock and later changes to observerMap do not
            // affect this pass.
            val copy = try {
                tracker.observerMap.values.toList()
            } finally {
                lock.unlock()
            }
            val iterator = copy.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as ObserverWrapper).notifyByTableIds(value)
            }
            Unit
        }
        else -> {
            // Any non-Throwable argument fails this cast with a ClassCastException before the
            // handler is reached.
            value as Throwable
            (receiver as CoroutineErrorHandler).handleError(value)
            Unit
        }
    }
}
