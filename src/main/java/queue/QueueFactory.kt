package queue

import E9.a_2
import app.profile.ProfilePresenter
import app.scheduling.SchedulerProvider
import app.storage.ProfileStorage
import providers.BindingProvider

/**
 * Provides the client's profile.
 */
class QueueFactory(private val storage: a_2<*>, private val schedulers: a_2<*>) : BindingProvider {
    override fun get(): Any = ProfilePresenter(schedulers.get() as SchedulerProvider, storage.get() as ProfileStorage)

    companion object {
        @JvmStatic
        fun create(storage: a_2<*>, schedulers: a_2<*>) = QueueFactory(storage, schedulers)
    }
}
