package app.analytics

import io.flutter.plugin.common.BasicMessageChannel
import result.ResultWrapper
import sylanex.pigeon.wrapError

/**
 * Answers a plugin call that completes later: kind 14 with its result, 13 with none, or with the
 * error it failed with.
 */
class Consumer1(private val reply: BasicMessageChannel.Reply<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val error = (result as? Result<*>)?.exceptionOrNull()
        reply.reply(if (error != null) wrapError(error) else listOf(if (kind == 14) (result as ResultWrapper).value else null))
    }
}
