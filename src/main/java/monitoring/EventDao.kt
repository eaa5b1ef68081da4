package monitoring

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Deletes monitoring log lines: kind 0 those before a time, kind 1 all. */
class EventDao(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery() = if (kind == 0) "DELETE FROM monitoring WHERE time < ?" else "DELETE FROM monitoring"
}
