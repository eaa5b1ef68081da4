/*
 * Reads the single configuration row, whose id is 0, after checking that the call is off the main
 * thread; writes go through insertAdapter.
 */
package cloud.galvenor.mobile_sdk.repository

import androidx.room.RoomDatabase
import cloud.galvenor.mobile_sdk.models.Configuration
import queries.ConfigurationInsertAdapter

class ConfigurationDao(val database: RoomDatabase) {
    val insertAdapter = ConfigurationInsertAdapter(database)

    fun load(): Configuration? {
        database.checkNotMainThread()
        return database.db.rawQuery("SELECT endpointId, serverUrl FROM configuration WHERE id = 0", null).use {
            // An empty table gives null.
            if (it.moveToFirst()) Configuration(it.getString(0), it.getString(1)) else null
        }
    }
}
