package app.analytics

import io.flutter.plugin.common.BasicMessageChannel
import sylanex.pigeon.wrapError

/**
 * Answers an analytics call through [reply]: with its error, or with its value for the calls
 * that give one (9 the session id, 0 the app instance id) and with none for the others.
 */
class ReplyCallback(private val reply: BasicMessageChannel.Reply<Any?>, private val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        reply.reply(if (error != null) wrapError(error) else listOf(if (kind == 9 || kind == 0) result.getOrNull() else null))
    }
}
