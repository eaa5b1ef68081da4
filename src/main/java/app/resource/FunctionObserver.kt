/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each emitted value to it. Equality
 * and hash code follow the wrapped function, so two wrappers of one lambda count as the same
 * observer.
 */
package app.resource

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T : Any?>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*>
    {
        return function
    }

    override fun onChanged(value: T)
    {
        function(value)
    }

    override fun equals(other: Any?): Boolean
    {
        // Any observer that exposes a function delegate compares by that delegate, whatever its
        // class.
        if (other is Observer<*> && other is FunctionAdapter)
        {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int
    {
        return this.getFunctionDelegate().hashCode()
    }
}
