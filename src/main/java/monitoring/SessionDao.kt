package monitoring

import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import sqlstore.SharedStatement
import sqlstore.SqlDatabase

/** Writes log lines to the monitoring table (built with its adapter kind, 0). */
class SessionDao(database: SqlDatabase, private val kind: Int) : SharedStatement(database) {
    override fun createQuery() = "INSERT INTO monitoring (time, log) VALUES (?, ?)"

    fun insert(entity: MonitoringEntity) {
        val statement = acquire()
        try {
            statement.bindText(1, entity.time)
            statement.bindText(2, entity.log)
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }
}
