package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.agent.AgentRepository

/**
 * A view model over the agents' state: [stateData] holds each state the repository reaches.
 */
abstract class BaseViewModel(repository: AgentRepository) : ViewModel() {
    val stateData: LiveData<ViewState?> = repository.stateFlow.map { ViewState(it) }
}
