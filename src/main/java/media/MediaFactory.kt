package media

import E9.a_2
import app.media.MediaRepositoryImpl
import app.scheduling.SchedulerProvider
import network.MediaApi
import providers.BindingProvider

/**
 * Provides the media links.
 */
class MediaFactory(private val api: a_2<*>, private val schedulers: a_2<*>) : BindingProvider {
    override fun get(): Any = MediaRepositoryImpl(api.get() as MediaApi, schedulers.get() as SchedulerProvider)

    companion object {
        @JvmStatic
        fun create(api: a_2<*>, schedulers: a_2<*>) = MediaFactory(api, schedulers)
    }
}
