/*
 * Creates the configuration and events tables and hands out one DAO of each kind.
 */
package cloud.galvenor.mobile_sdk.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase

/** The event database: the kept configuration and the queued events. */
class GalvenorDatabase_Impl(context: Context?, name: String? = "galvenor.db") : RoomDatabase(context, name) {
    /**
     * Built on first use, then the same instance is returned every time.
     */
    private val configurationDao by lazy { ConfigurationDao(this) }
    private val eventsDao by lazy { EventsDao(this) }

    override fun createAllTables(db: SQLiteDatabase) {
        // ConfigurationDao reads only the row whose id is 0.
        db.execSQL("CREATE TABLE configuration (id INTEGER PRIMARY KEY NOT NULL, endpointId TEXT, serverUrl TEXT)")
        // transactionId is the primary key, so each event is stored at most once.
        db.execSQL("CREATE TABLE events (transactionId TEXT PRIMARY KEY NOT NULL, operation TEXT NOT NULL, enqueueTimestamp INTEGER, body TEXT NOT NULL)")
    }

    fun configurationDao() = configurationDao

    fun eventsDao() = eventsDao
}
