/*
 * Holds the Room database together with a session DAO and an event DAO, each built from that same
 * database with an integer argument.
 */
package monitoring

import cloud.galvenor.mobile_sdk.monitoring.data.room.MonitoringDatabase
import androidx.room.RoomDatabase

class MonitoringDaos(db: MonitoringDatabase) {
    val database: RoomDatabase = db
    val sessionDao: SessionDao = SessionDao(db,0)
    val eventDao: EventDao

    init {
        // Created but not kept.
        MonitoringDao(db,0)
        eventDao = EventDao(db,0)
        // Created but not kept.
        EventDao(db,1)
    }
}
