package queries

import sqlstore.SharedStatement
import sqlstore.SqlDatabase

/** Deletes a queued event by its transaction id. */
class DeleteEventStatement(database: SqlDatabase) : SharedStatement(database) {
    override fun createQuery() = "DELETE FROM events WHERE transactionId = ?"
}
