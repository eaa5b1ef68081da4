// Stand-in for the push SDK's token request of one service (kind 2): its name and token.
package A0

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class g0_2(
    private val handler: Y1.l_2,
    private val context: Context,
    private val argument: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Pair(handler.a, handler.b(context))
}
