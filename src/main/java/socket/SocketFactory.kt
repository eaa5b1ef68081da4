package socket

import E9.a_2
import app.scheduling.SchedulerProvider
import app.storage.ProfileStorage
import app.upload.UploadFilesRepository
import network.MediaApi
import providers.BindingProvider
import sdk.context.SdkContext

/**
 * Provides the files being uploaded.
 */
class SocketFactory(private val context: a_2<*>, private val schedulers: a_2<*>, private val api: a_2<*>, private val storage: a_2<*>) : BindingProvider {
    override fun get(): Any = UploadFilesRepository(context.get() as SdkContext, schedulers.get() as SchedulerProvider, api.get() as MediaApi, storage.get() as ProfileStorage)

    companion object {
        @JvmStatic
        fun create(context: a_2<*>, schedulers: a_2<*>, api: a_2<*>, storage: a_2<*>) = SocketFactory(context, schedulers, api, storage)
    }
}
