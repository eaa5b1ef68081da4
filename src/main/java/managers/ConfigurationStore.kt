package managers

import app.dispatch.DispatchingLambda
import cloud.galvenor.mobile_sdk.models.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import storage.EventStore

object ConfigurationStore {
    /** Reads it off the main thread; null when none is kept or the database fails. */
    fun load(): Configuration? = runBlocking(Dispatchers.IO) { DispatchingLambda(5, EventStore).invoke() as Configuration? }
}
