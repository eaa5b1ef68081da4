package typing

import app.state.StateLiveData

interface TypingRepository {
    /**
     * In TypingRepositoryImpl, a repeated agentId replaces the earlier insight and restarts its
     * expiry.
     */
    fun addInsight(agentId: Long, insight: String)
    fun removeAgent(agentId: Long)
    fun observeTypings(): StateLiveData
    fun clear()
}
