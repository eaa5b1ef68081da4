package queries

import sqlstore.SharedStatement
import sqlstore.SqlDatabase

class DeleteEventStatement(database: SqlDatabase) : SharedStatement(database) {
    override fun createQuery() = "DELETE FROM events WHERE transactionId = ?"
}
