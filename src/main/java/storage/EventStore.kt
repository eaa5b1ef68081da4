package storage

import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl
import com.google.gson.Gson
import java.util.UUID

object EventStore {
    lateinit var galvenorDb: GalvenorDatabase_Impl

    /** Queues an event of this operation with the body as JSON; call it off the main thread. */
    fun enqueue(operation: String, body: Any) = galvenorDb.eventsDao().insert(
        Event(UUID.randomUUID().toString(), Event.Type(operation), System.currentTimeMillis(), Gson().toJson(body))
    )
}
