/*
 * Wraps a function as a LiveData Observer that hands each changed value to it. Equality and hash
 * code come from the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package app.chat

import androidx.lifecycle.Observer
import app.history.HistoryCallback
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter : Observer<Any?>, FunctionAdapter {

    @JvmField
    val kind: Int

    @JvmField
    val function: Function1<Any?, Any?>

    /**
     * Fixes kind at 4. onChanged never reads kind.
     */
    constructor(function: HistoryCallback) {
        kind = 4
        this.function = function
    }

    constructor(function: Function1<Any?, Any?>, kind: Int) {
        this.kind = kind
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
