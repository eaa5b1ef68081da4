package rating

import E9.a_2
import app.scheduling.SchedulerProvider
import app.transmitter.MessageTransmitter
import providers.BindingProvider
import rating.RatingRepository

/**
 * Provides the chat's rating.
 */
class RateFactory(private val schedulers: a_2<*>, storage: a_2<*>, private val transmitter: a_2<*>, serializer: a_2<*>) : BindingProvider {
    override fun get(): Any = RatingRepository(schedulers.get() as SchedulerProvider, transmitter.get() as MessageTransmitter)

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>, storage: a_2<*>, transmitter: a_2<*>, serializer: a_2<*>) = RateFactory(schedulers, storage, transmitter, serializer)
    }
}
