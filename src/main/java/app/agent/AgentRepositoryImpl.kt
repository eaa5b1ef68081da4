package app.agent

import androidx.lifecycle.MutableLiveData

/**
 * Holds the chat's agents.
 */
class AgentRepositoryImpl : AgentRepository {
    override val stateFlow = MutableLiveData(AgentsState())
}
