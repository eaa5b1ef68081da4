/*
 * A Dagger provider that builds an UploadFilesRepository from four other providers. Each get asks
 * every provider for its object, casts it to the type the repository takes and passes them in
 * constructor order: context, schedulers, API, storage.
 */
package socket

import javax.inject.Provider
import app.scheduling.SchedulerProvider
import app.storage.ProfileStorage
import app.upload.UploadFilesRepository
import network.MediaApi
import sdk.context.SdkContext

/**
 * Provides the files being uploaded.
 */
class SocketFactory(private val context: Provider<*>, private val schedulers: Provider<*>, private val api: Provider<*>, private val storage: Provider<*>) : dagger.internal.Provider<Any?> {
    /**
     * A provider yielding another type makes its cast throw ClassCastException; a fresh repository
     * comes back on every call.
     */
    override fun get(): Any = UploadFilesRepository(context.get() as SdkContext, schedulers.get() as SchedulerProvider, api.get() as MediaApi, storage.get() as ProfileStorage)

    companion object {
        @JvmStatic
        fun create(context: Provider<*>, schedulers: Provider<*>, api: Provider<*>, storage: Provider<*>) = SocketFactory(context, schedulers, api, storage)
    }
}
