package monitoring

import sqlstore.SharedStatement
import sqlstore.SqlDatabase

/** Deletes monitoring log lines: kind 0 those before a time, kind 1 all. */
class EventDao(database: SqlDatabase, private val kind: Int) : SharedStatement(database) {
    override fun createQuery() = if (kind == 0) "DELETE FROM monitoring WHERE time < ?" else "DELETE FROM monitoring"
}
