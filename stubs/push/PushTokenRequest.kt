// Stand-in for the push SDK's token request of one service (kind 2): its name and token.
package push

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PushTokenRequest(
    private val service: PushService,
    private val context: Context,
    private val argument: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Pair(service.name, service.getToken(context))
}
