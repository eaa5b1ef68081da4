/*
 * Exposes agent fields from the shared state as LiveData by chaining Transformations.map:
 * stateData feeds agentState, and each field property maps from agentState.
 */
package app.agent

import app.agent.AgentRepository
import app.base.BaseViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

class AgentViewModel(agentRepository: AgentRepository) : BaseViewModel(agentRepository) {

    /**
     * A null state or a null agent gives null here, and the safe calls pass that null on to every
     * field.
     */
    val agentState = Transformations.map(stateData) {
        it?.state?.agent
    }

    val agentTitle = Transformations.map(agentState) {
        it?.title
    }

    val agentSubtitle = Transformations.map(agentState) {
        it?.subtitle
    }

    val agentStatus = Transformations.map(agentState) {
        it?.status
    }

    val agentAvatar: LiveData<*> = Transformations.map(agentState) {
        it?.avatar
    }
}
