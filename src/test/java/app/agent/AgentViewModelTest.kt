/*
 * Robolectric test that the header's four agent fields follow the repository's agent list: with
 * one agent online they show that agent's name, title, status and avatar, and an empty state
 * clears all four.
 */
package app.agent

import agent.Agent
import agent.AgentStatus
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgentViewModelTest {
    @Test
    fun headerShowsTheAgentOnline() {
        val agents = MutableLiveData<AgentsState>()
        val viewModel = AgentViewModel(object : AgentRepository {
            override val stateFlow = agents
        })
        val fields = listOf(viewModel.agentTitle, viewModel.agentSubtitle, viewModel.agentStatus, viewModel.agentAvatar)
        // Each field gets an empty observer so its value is kept current while the test reads it.
        fields.forEach { it.observeForever {} }
        agents.value = AgentsState(listOf(
            Agent("1", AgentStatus.of("away"), "Ann", "Sales", "ann.png"),
            Agent("2", AgentStatus.of("online"), "Bob", "Support", "bob.png")
        ))
        // Bob, the online agent, is expected over Ann, who is away, though she comes first in the
        // list.
        assertEquals(listOf("Bob", "Support", AgentStatus.Online, "bob.png"), fields.map { it.value })
        agents.value = AgentsState()
        // An AgentsState with no agents is expected to set every field to null.
        assertEquals(listOf(null, null, null, null), fields.map { it.value })
    }
}
