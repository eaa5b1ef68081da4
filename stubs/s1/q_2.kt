// Stand-in for the push SDK's token saving work under its obfuscated name.
package s1

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import work.SuspendAction

class q_2(private val token: Y1.m_2, private val context: Context, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = SuspendAction(context, token.provider, token.token, null, 13).invoke(scope)
}
