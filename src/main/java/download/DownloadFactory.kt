package download

import E9.a_2
import app.pending.PendingRepository
import providers.BindingProvider

/**
 * Provides the messages waiting to be sent.
 */
class DownloadFactory(schedulers: a_2<*>, contactForm: a_2<*>, history: a_2<*>) : BindingProvider {
    override fun get(): Any = PendingRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>, contactForm: a_2<*>, history: a_2<*>) = DownloadFactory(schedulers, contactForm, history)
    }
}
