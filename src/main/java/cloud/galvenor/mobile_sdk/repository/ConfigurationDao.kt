package cloud.galvenor.mobile_sdk.repository

import cloud.galvenor.mobile_sdk.models.Configuration
import queries.ConfigurationInsertAdapter
import sqlstore.SqlDatabase

class ConfigurationDao(val database: SqlDatabase) {
    val insertAdapter = ConfigurationInsertAdapter(database)

    fun load(): Configuration? {
        database.checkNotMainThread()
        return database.db.rawQuery("SELECT endpointId, serverUrl FROM configuration WHERE id = 0", null).use {
            if (it.moveToFirst()) Configuration(it.getString(0), it.getString(1)) else null
        }
    }
}
