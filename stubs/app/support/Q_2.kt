// Stand-in for DataStore's update message: transform (a), ack (b), last state (c), caller's context (d).
package app.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

class Q_2(
    @JvmField val a: suspend (Any?) -> Any?,
    @JvmField val b: CompletableDeferred<Any?>,
    @JvmField val c: Y_2,
    @JvmField val d: CoroutineContext
)
