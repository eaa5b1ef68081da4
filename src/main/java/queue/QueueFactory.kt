/*
 * Provider that builds a new ProfilePresenter on each get, taking the SchedulerProvider and
 * ProfileStorage from its two providers.
 */
package queue

import javax.inject.Provider
import app.profile.ProfilePresenter
import app.scheduling.SchedulerProvider
import app.storage.ProfileStorage

/**
 * Provides the client's profile.
 */
class QueueFactory(private val storage: Provider<*>, private val schedulers: Provider<*>) : dagger.internal.Provider<Any?> {
    /**
     * The presenter takes the schedulers first, the reverse of this factory's parameter order.
     */
    override fun get(): Any = ProfilePresenter(schedulers.get() as SchedulerProvider, storage.get() as ProfileStorage)

    companion object {
        @JvmStatic
        fun create(storage: Provider<*>, schedulers: Provider<*>) = QueueFactory(storage, schedulers)
    }
}
