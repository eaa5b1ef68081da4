/*
 * Inserts one monitoring log line through a shared Room statement, bound to the line's time and
 * log.
 */
package monitoring

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

/** Writes log lines to the monitoring table (built with its adapter kind, 0). */
class SessionDao(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery() = "INSERT INTO monitoring (time, log) VALUES (?, ?)"

    fun insert(entity: MonitoringEntity) {
        val statement = acquire()
        try {
            statement.bindString(1, entity.time)
            statement.bindString(2, entity.log)
            statement.executeInsert()
        } finally {
            // This runs even when binding or the insert throws, so the shared statement is handed
            // back for reuse.
            release(statement)
        }
    }
}
