package app.agent

import agent.Agent
import androidx.lifecycle.MutableLiveData

/**
 * Holds the chat's agents.
 */
class AgentRepositoryImpl : AgentRepository {
    override val stateFlow = MutableLiveData(AgentsState())

    /** Changes the agent [id], added first if new, from any thread. */
    @Synchronized
    fun update(id: String, change: (Agent) -> Agent) {
        val agents = (pending ?: stateFlow.value!!).agents
        val old = agents.firstOrNull { it.id == id }
        pending = AgentsState(if (old == null) agents + change(Agent(id)) else agents.map { if (it === old) change(it) else it })
        stateFlow.postValue(pending)
    }

    private var pending: AgentsState? = null

    /** Forgets every agent, as a new session starts. */
    @Synchronized
    fun clear() {
        pending = AgentsState()
        stateFlow.postValue(pending)
    }
}
