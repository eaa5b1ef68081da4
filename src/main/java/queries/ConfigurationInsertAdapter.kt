/*
 * Stores the SDK configuration as a single row: insert binds endpointId and serverUrl into a
 * shared Room statement. The statement fixes the id at 0, so each insert replaces the row kept
 * before.
 */
package queries

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import cloud.galvenor.mobile_sdk.models.Configuration

class ConfigurationInsertAdapter(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "INSERT OR REPLACE INTO configuration (id, endpointId, serverUrl) VALUES (0, ?, ?)"

    fun insert(configuration: Configuration) {
        val statement = acquire()
        try {
            statement.bindString(1, configuration.endpointId)
            statement.bindString(2, configuration.serverUrl)
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }
}
