package notify

import E9.a_2
import app.scheduling.SchedulerProvider
import providers.BindingProvider
import typing.TypingRepositoryImpl

/**
 * Provides the agents typing.
 */
class NotifyFactory(private val schedulers: a_2<*>) : BindingProvider {
    override fun get(): Any = TypingRepositoryImpl(schedulers.get() as SchedulerProvider)

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>) = NotifyFactory(schedulers)
    }
}
