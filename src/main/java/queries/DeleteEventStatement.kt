/*
 * Shared Room statement that deletes the events whose transactionId equals the bound argument.
 */
package queries

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteEventStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM events WHERE transactionId = ?"
}
