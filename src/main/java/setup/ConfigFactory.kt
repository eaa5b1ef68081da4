package setup

import E9.a_2
import app.agent.AgentRepositoryImpl
import providers.BindingProvider

/**
 * Provides the chat's agents.
 */
class ConfigFactory(schedulers: a_2<*>, context: a_2<*>) : BindingProvider {
    override fun get(): Any = AgentRepositoryImpl()

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>, context: a_2<*>) = ConfigFactory(schedulers, context)
    }
}
