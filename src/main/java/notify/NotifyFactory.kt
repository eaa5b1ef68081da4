/*
 * Provider that builds a new TypingRepositoryImpl on each get, from the SchedulerProvider its one
 * provider holds; create is a static shortcut for the constructor.
 */
package notify

import javax.inject.Provider
import app.scheduling.SchedulerProvider
import typing.TypingRepositoryImpl

/**
 * Provides the agents typing.
 */
class NotifyFactory(private val schedulers: Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any = TypingRepositoryImpl(schedulers.get() as SchedulerProvider)

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>) = NotifyFactory(schedulers)
    }
}
