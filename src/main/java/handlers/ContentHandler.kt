package handlers

import javax.inject.Provider
import app.agent.AgentRepositoryImpl
import app.history.HistoryMessage
import app.history.HistoryRepository
import app.push.PushDispatcher
import com.fensanix.sdk.socket.SocketMessageHandler.Handler
import sdk.message.ChatMessage
import typing.TypingRepository

/**
 * Provides the handler of an agent's message of one content type ([kind]): the agent stops
 * typing, the message joins the history, stamped with its arrival time, and goes to the push
 * dispatcher as a notification with the agent's name.
 */
class ContentHandler(
    p1: Provider<*>,
    p2: Provider<*>,
    private val history: Provider<*>,
    p4: Provider<*>,
    private val typing: Provider<*>,
    p6: Provider<*>,
    private val dispatcher: Provider<*>,
    private val agents: Provider<*>,
    p9: Provider<*>,
    private val kind: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any = Handler { message ->
        val agentId = message.id.orEmpty()
        agentId.toLongOrNull()?.let { (typing.get() as TypingRepository).removeAgent(it) }
        val time = System.currentTimeMillis()
        (history.get() as HistoryRepository).add(HistoryMessage(time, agentId, message.type, message.data.orEmpty(), time))
        val agent = (agents.get() as AgentRepositoryImpl).stateFlow.value!!.agents.firstOrNull { it.id == agentId }
        val args = listOf(agent?.name.orEmpty(), message.data.orEmpty())
        (dispatcher.get() as PushDispatcher).dispatch(ChatMessage(ChatMessage.Notification(args)))
    }
}
