package outbox

import E9.a_2
import app.history.HistoryRepository
import providers.BindingProvider

/**
 * Provides the chat's history.
 */
class OutboxFactory(schedulers: a_2<*>, storage: a_2<*>, contactForm: a_2<*>) : BindingProvider {
    override fun get(): Any = HistoryRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>, storage: a_2<*>, contactForm: a_2<*>) = OutboxFactory(schedulers, storage, contactForm)
    }
}
