package app.agent

import androidx.lifecycle.LiveData

/**
 * The agents of the chat, as the screen's view models read them.
 */
interface AgentRepository {
    val stateFlow: LiveData<AgentsState>

    /** The agents, whose state tells whether one is online. */
    fun getAgentOnline(): LiveData<AgentsState> = stateFlow
}
