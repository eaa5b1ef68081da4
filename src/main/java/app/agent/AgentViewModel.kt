package app.agent

import app.agent.AgentRepository
import app.base.BaseViewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.S_2

class AgentViewModel(agentRepository: AgentRepository) : BaseViewModel(agentRepository) {

    /**
     * Each property derives from the one above; a null state or agent gives null down the chain.
     */
    val agentState = S_2.f(stateData) {
        it?.state?.agent
    }

    val agentTitle = S_2.f(agentState) {
        it?.title
    }

    val agentSubtitle = S_2.f(agentState) {
        it?.subtitle
    }

    val agentStatus = S_2.f(agentState) {
        it?.status
    }

    val agentAvatar: MediatorLiveData<*> = S_2.f(agentState) {
        it?.avatar
    }
}
