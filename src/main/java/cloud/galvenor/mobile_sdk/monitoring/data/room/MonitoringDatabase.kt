/*
 * A database file with one monitoring table whose autoincrement id orders the rows and whose time
 * and log text are both required.
 */
package cloud.galvenor.mobile_sdk.monitoring.data.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase

class MonitoringDatabase(context: Context?, name: String? = "galvenor_monitoring.db") : RoomDatabase(context, name) {
    override fun createAllTables(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE monitoring (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, time TEXT NOT NULL, log TEXT NOT NULL)")
    }
}
