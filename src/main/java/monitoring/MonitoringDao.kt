package monitoring

import sqlstore.SharedStatement
import sqlstore.SqlDatabase

/** Keeps the newest monitoring log lines, as many as bound (built with its kind, 0). */
class MonitoringDao(database: SqlDatabase, private val kind: Int) : SharedStatement(database) {
    override fun createQuery() = "DELETE FROM monitoring WHERE id NOT IN (SELECT id FROM monitoring ORDER BY id DESC LIMIT ?)"
}
