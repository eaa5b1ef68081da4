/*
 * Holds the saved state of a suspended UpdateRunner.runUpdate call, including the lock reference,
 * the store and three values, between resumptions. On resume, invokeSuspend stores the incoming
 * result, sets the highest bit of bits, and re-enters runUpdate with itself as the continuation.
 */
package app.support

import androidx.datastore.core.DataStoreImpl
import app.coroutines.BaseContinuation

/**
 * Continuation of the suspending [UpdateRunner.runUpdate] call.
 */
public class UpdateContinuation(
    public val owner: UpdateRunner,
    continuation: BaseContinuation?,
) : BaseContinuation(continuation) {
    public var stateA: Any? = null
    public var stateB: Any? = null
    public var stateC: Any? = null
    public var lock: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    public var store: DataStoreImpl? = null
    public var value: Any? = null
    public var bits: Int = 0

    public override fun invokeSuspend(value: Any?): Any? {
        this.value = value
        this.bits = this.bits or Int.MIN_VALUE
        return owner.runUpdate(null, this)
    }
}
