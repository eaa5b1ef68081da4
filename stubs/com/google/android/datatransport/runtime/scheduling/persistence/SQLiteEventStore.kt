// Stand-in for datatransport's SQLiteEventStore: events with their metadata, transport contexts and dropped-event counts; a Function runs in its transaction, a Metadata is one of an event's metadata entries.
package com.google.android.datatransport.runtime.scheduling.persistence

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock

class SQLiteEventStore(context: Context, @JvmField val clock: Clock, @JvmField val config: EventStoreConfig) {
    /**
     * A null name opens an in-memory database, so stored rows last only as long as this helper;
     * the real store keeps them in a database file.
     */
    private val helper = object : SQLiteOpenHelper(context, null, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(clock.getTime()))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    fun getDb(): SQLiteDatabase = helper.writableDatabase

    /** Up to [limit] events of [context]'s backend and priority. */
    fun loadEvents(db: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<PersistedEvent> = db.rawQuery(
        "SELECT e._id, e.transport_name, e.timestamp_ms FROM events e JOIN transport_contexts c ON e.context_id = c._id WHERE c.backend_name = ? AND c.priority = ? LIMIT ?",
        arrayOf(context.backendName, context.priority.ordinal.toString(), limit.toString())
    ).use { c -> generateSequence { if (c.moveToNext()) PersistedEvent(c.getLong(0), context, EventInternal(c.getString(1), c.getLong(2))) else null }.toMutableList() }

    /**
     * Narrows the count to Int before storing it; the real store takes and keeps a long count.
     */
    fun recordLogEventDropped(eventsDroppedCount: Long, reason: LogEventDropped.Reason, logSource: String) =
        recordLogEventDropped(eventsDroppedCount.toInt(), reason, logSource)

    fun recordLogEventDropped(eventsDroppedCount: Int, reason: LogEventDropped.Reason, logSource: String) {
        getDb().execSQL(
            "INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT(log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
            arrayOf(logSource, reason.ordinal, eventsDroppedCount)
        )
    }

    fun inTransaction(function: Function): Any? {
        val db = getDb()
        db.beginTransaction()
        try {
            return function.apply(db).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    interface Function {
        fun apply(input: Any?): Any?
    }

    data class Metadata(val key: String, val value: String)

    companion object {
        @JvmStatic
        fun toIdList(ids: Iterable<*>) = ids.joinToString(",", "(", ")")


        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: (Cursor) -> Any?): Any? = cursor.use(function)
    }
}
