/*
 * Provider that builds a new RatingRepository on each get, from the SchedulerProvider and
 * MessageTransmitter its providers hold.
 */
package rating

import javax.inject.Provider
import app.scheduling.SchedulerProvider
import app.transmitter.MessageTransmitter
import rating.RatingRepository

/**
 * Provides the chat's rating.
 */
class RateFactory(private val schedulers: Provider<*>, storage: Provider<*>, private val transmitter: Provider<*>, serializer: Provider<*>) : dagger.internal.Provider<Any?> {
    /**
     * If either provider holds another type, this get throws ClassCastException.
     */
    override fun get(): Any = RatingRepository(schedulers.get() as SchedulerProvider, transmitter.get() as MessageTransmitter)

    companion object {
        // Static shortcut that takes the same four providers, in the same order, as the
        // constructor.
        @JvmStatic
        fun create(schedulers: Provider<*>, storage: Provider<*>, transmitter: Provider<*>, serializer: Provider<*>) = RateFactory(schedulers, storage, transmitter, serializer)
    }
}
