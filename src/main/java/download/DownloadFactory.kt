/*
 * Dagger-style factory in which each get call makes a new PendingRepository, and create is the
 * static way to build the factory.
 */
package download

import javax.inject.Provider
import app.pending.PendingRepository

/**
 * Provides the messages waiting to be sent.
 */
class DownloadFactory(schedulers: Provider<*>, contactForm: Provider<*>, history: Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any = PendingRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>, contactForm: Provider<*>, history: Provider<*>) = DownloadFactory(schedulers, contactForm, history)
    }
}
