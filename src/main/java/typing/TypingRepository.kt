package typing

import app.state.StateLiveData
import com.fensanix.sdk.model.pojo.socket.SocketMessage

interface TypingRepository {
    /**
     * In TypingRepositoryImpl, a repeated agentId replaces the earlier insight and restarts its
     * expiry.
     */
    fun addInsight(agentId: Long, insight: String)
    fun removeAgent(agentId: Long)
    fun observeTypings(): StateLiveData
    fun clear()

    companion object {
        /**
         * The agent that [message] names types its data, then [next] takes [argument]; an agent id
         * that is not a number is skipped.
         */
        @JvmStatic
        fun handleSocketMessage(message: SocketMessage, repository: TypingRepository, next: (Any?) -> Unit, argument: Any?) {
            message.id?.toLongOrNull()?.let { repository.addInsight(it, message.data.orEmpty()) }
            next(argument)
        }
    }
}
