// Stand-in for WorkManager's WorkDatabase: its Preference table on Android's SQLite.
package androidx.work.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.work.impl.model.PreferenceDao

/**
 * Creates only the Preference table, unlike WorkManager's database, which also holds its work
 * tables.
 */
class WorkDatabase(context: Context, name: String?) : RoomDatabase(context, name) {
    override fun createAllTables(db: SQLiteDatabase) =
        db.execSQL("CREATE TABLE IF NOT EXISTS Preference (`key` TEXT NOT NULL PRIMARY KEY, long_value INTEGER)")

    fun preferenceDao() = PreferenceDao(this)
}
