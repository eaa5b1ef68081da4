/*
 * Stores and reads queued events in the events table, checking that each call is off the main
 * thread; deletions go through the prepared deleteStatement.
 */
package cloud.galvenor.mobile_sdk.repository

import androidx.room.RoomDatabase
import cloud.galvenor.mobile_sdk.models.Event
import queries.DeleteEventStatement

class EventsDao(val database: RoomDatabase) {
    val deleteStatement = DeleteEventStatement(database)

    fun insert(event: Event) {
        database.checkNotMainThread()
        // transactionId is the primary key, so inserting a second event with the same id makes
        // execSQL throw.
        database.db.execSQL(
            "INSERT INTO events (transactionId, operation, enqueueTimestamp, body) VALUES (?, ?, ?, ?)",
            arrayOf(event.transactionId, event.eventType.operation, event.enqueueTimestamp, event.body)
        )
    }

    fun all(): List<Event> {
        database.checkNotMainThread()
        return database.db.rawQuery("SELECT transactionId, operation, enqueueTimestamp, body FROM events", null).use {
            // Builds events until the cursor runs out; a null enqueueTimestamp column stays null,
            // whereas getLong would return 0.
            generateSequence { if (it.moveToNext()) Event(it.getString(0), Event.Type(it.getString(1)), if (it.isNull(2)) null else it.getLong(2), it.getString(3)) else null }.toList()
        }
    }
}
