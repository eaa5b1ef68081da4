package handlers

import E9.a_2
import app.agent.AgentRepositoryImpl
import app.push.PushDispatcher
import com.fensanix.sdk.socket.SocketMessageHandler.Handler
import providers.BindingProvider
import sdk.message.ChatMessage
import typing.TypingRepository

/**
 * Provides the handler of an agent's message of one content type ([kind]): the agent stops
 * typing, and the message goes to the push dispatcher as a notification with the agent's name.
 */
class ContentHandler(
    p1: a_2<*>,
    p2: a_2<*>,
    p3: a_2<*>,
    p4: a_2<*>,
    private val typing: a_2<*>,
    p6: a_2<*>,
    private val dispatcher: a_2<*>,
    private val agents: a_2<*>,
    p9: a_2<*>,
    private val kind: Int
) : BindingProvider {
    override fun get(): Any = Handler { message ->
        val agentId = message.id.orEmpty()
        agentId.toLongOrNull()?.let { (typing.get() as TypingRepository).removeAgent(it) }
        val agent = (agents.get() as AgentRepositoryImpl).stateFlow.value!!.agents.firstOrNull { it.id == agentId }
        val args = listOf(agent?.name.orEmpty(), message.data.orEmpty())
        (dispatcher.get() as PushDispatcher).dispatch(ChatMessage(ChatMessage.Notification(args)))
    }
}
