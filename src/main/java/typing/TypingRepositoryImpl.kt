/*
 * Keeps the agents that are currently typing in a map and publishes them as TypingState through
 * the StateStore base. Each change runs through updateStateInRepositoryThread: the map is changed
 * inside setTransform, and a new snapshot of its values is emitted. After an insight is applied, a
 * delayed update drops that agent unless a newer insight has arrived.
 */
package typing

import app.scheduling.SchedulerProvider
import app.state.StateLiveData
import app.state2.StateStore

class TypingRepositoryImpl(schedulers: SchedulerProvider) :
    StateStore<TypingState>(schedulers, "Typing", TypingState()),
    TypingRepository {

    /**
     * The source of truth for the list; each published state holds a snapshot rebuilt from it
     * inside setTransform.
     */
    private val agentsById: MutableMap<Long, TypingInfo> = HashMap()

    override fun addInsight(agentId: Long, insight: String) {
        updateStateInRepositoryThread {
            setTransform { current ->
                agentsById[agentId] = TypingInfo(
                    agentId = agentId,
                    timestamp = System.currentTimeMillis(),
                    insight = insight
                )
                // toList copies the live values view, so the published state does not change when
                // the map is changed later.
                current.withAgents(agentsById.values.toList())
            }
            // Removal is scheduled only after this transform has been applied, so the stored
            // timestamp exists when the check runs.
            setOnApplied { removeAfterDelay(agentId) }
        }
    }

    override fun removeAgent(agentId: Long) {
        updateStateInRepositoryThread {
            setTransform { current ->
                agentsById.remove(agentId)
                current.withAgents(agentsById.values.toList())
            }
        }
    }

    override fun observeTypings(): StateLiveData {
        return stateFlow
    }

    override fun clear() {
        updateStateInRepositoryThread {
            setTransform {
                agentsById.clear()
                TypingState()
            }
        }
    }

    private fun removeAfterDelay(agentId: Long) {
        updateStateInRepositoryThread(5000L) {
            setTransform {
                // A newer insight for the same agent keeps it in the list.
                val record = agentsById[agentId]
                // Worked example: an insight at t=0 is checked at about t=5000, and its age of
                // 5000 is more than 4900, so it is removed. If a second insight arrives at t=3000,
                // the check at t=5000 sees an age of 2000 and keeps the agent. The second
                // insight's own check at t=8000 then removes it.
                if (record != null && System.currentTimeMillis() - record.timestamp > 4900L) {
                    agentsById.remove(agentId)
                }
                it.withAgents(agentsById.values.toList())
            }
        }
    }
}
