package queries

import cloud.galvenor.mobile_sdk.models.Configuration
import sqlstore.SharedStatement
import sqlstore.SqlDatabase

class ConfigurationInsertAdapter(database: SqlDatabase) : SharedStatement(database) {
    override fun createQuery() = "INSERT OR REPLACE INTO configuration (id, endpointId, serverUrl) VALUES (0, ?, ?)"

    fun insert(configuration: Configuration) {
        val statement = acquire()
        try {
            statement.bindText(1, configuration.endpointId)
            statement.bindText(2, configuration.serverUrl)
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }
}
