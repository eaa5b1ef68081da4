package media

import javax.inject.Provider
import app.media.MediaRepositoryImpl
import app.scheduling.SchedulerProvider
import network.MediaApi
import providers.BindingProvider

/**
 * Provides the media links.
 */
class MediaFactory(private val api: Provider<*>, private val schedulers: Provider<*>) : BindingProvider {
    override fun get(): Any = MediaRepositoryImpl(api.get() as MediaApi, schedulers.get() as SchedulerProvider)

    companion object {
        @JvmStatic
        fun create(api: Provider<*>, schedulers: Provider<*>) = MediaFactory(api, schedulers)
    }
}
