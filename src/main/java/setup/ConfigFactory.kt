/*
 * A Dagger provider whose get builds a new AgentRepositoryImpl on each call; the static create
 * takes the same two providers as the constructor.
 */
package setup

import javax.inject.Provider
import app.agent.AgentRepositoryImpl

/**
 * Provides the chat's agents.
 */
class ConfigFactory(schedulers: Provider<*>, context: Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any = AgentRepositoryImpl()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>, context: Provider<*>) = ConfigFactory(schedulers, context)
    }
}
