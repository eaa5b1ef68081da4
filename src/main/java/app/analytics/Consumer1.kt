package app.analytics

import app.core3.FilePair
import result.ResultWrapper
import sylanex.pigeon.wrapError

/**
 * Answers a plugin call that completes later: kind 14 with its result, 13 with none, or with the
 * error it failed with.
 */
class Consumer1(private val reply: FilePair<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val error = (result as? Result<*>)?.exceptionOrNull()
        reply.send(if (error != null) wrapError(error) else listOf(if (kind == 14) (result as ResultWrapper).value else null))
    }
}
