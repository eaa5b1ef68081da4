/*
 * Provider whose get builds a new HistoryRepository with no arguments each time; create is a
 * static shortcut for the constructor.
 */
package outbox

import javax.inject.Provider
import app.history.HistoryRepository

/**
 * Provides the chat's history.
 */
class OutboxFactory(schedulers: Provider<*>, storage: Provider<*>, contactForm: Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any = HistoryRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>, storage: Provider<*>, contactForm: Provider<*>) = OutboxFactory(schedulers, storage, contactForm)
    }
}
