// Stand-in for the merged consumers: kind 1 sends each value to its producer scope.
package A8

import java.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope

class n_2(private val kind: Int, private val scope: Any?) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (scope as ProducerScope<Any?>).trySend(value)
    }
}
