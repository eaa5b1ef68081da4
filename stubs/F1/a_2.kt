// Stand-in for the merged close actions: kind 8 unregisters a layout listener from the tracker's backend.
package F1

import java.util.function.Consumer

class a_2(private val kind: Int, private val tracker: Any?, private val listener: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = ((tracker as X0.b_2).b).c(listener as Consumer<Any?>)
}
