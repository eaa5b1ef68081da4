/*
 * Provider that builds a new MediaRepositoryImpl on each get, from the MediaApi and
 * SchedulerProvider its two providers hold.
 */
package media

import javax.inject.Provider
import app.media.MediaRepositoryImpl
import app.scheduling.SchedulerProvider
import network.MediaApi

/**
 * Provides the media links.
 */
class MediaFactory(private val api: Provider<*>, private val schedulers: Provider<*>) : dagger.internal.Provider<Any?> {
    /**
     * If a provider holds another type, this get throws ClassCastException.
     */
    override fun get(): Any = MediaRepositoryImpl(api.get() as MediaApi, schedulers.get() as SchedulerProvider)

    companion object {
        @JvmStatic
        fun create(api: Provider<*>, schedulers: Provider<*>) = MediaFactory(api, schedulers)
    }
}
