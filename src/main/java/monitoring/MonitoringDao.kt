package monitoring

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Keeps the newest monitoring log lines, as many as bound (built with its kind, 0). */
class MonitoringDao(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM monitoring WHERE id NOT IN (SELECT id FROM monitoring ORDER BY id DESC LIMIT ?)"
}
