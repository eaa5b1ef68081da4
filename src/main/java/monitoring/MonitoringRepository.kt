package monitoring

import app.dispatch.DispatchingLambda
import app.log.LogResponse
import app.monitoring.MonitoringMapper
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import com.google.gson.Gson
import di.DependencyContainer

/** The SDK's kept log lines, the lines that open a log report and the ids of the monitoring requests already answered. */
class MonitoringRepository(private val daos: MonitoringDaos, val gson: Gson) : MonitoringStore {
    override val jsonParser get() = gson

    fun getInitializationLog() = "SDK version code: ${DependencyContainer.appModule.settings.getInt("key_sdk_version_code", 0)}"

    fun getUpdateLog() = "Last info update: ${DependencyContainer.appModule.settings.getLong("key_last_info_update_time", 0L)}"

    @Suppress("UNCHECKED_CAST")
    fun readSavedRequestIds() = DispatchingLambda(10, this).invoke() as HashSet<String>

    /** The lines logged from one time to another (ISO instants), oldest first; call it off the main thread. */
    fun getLogsBetween(from: String, to: String): List<LogResponse> {
        daos.database.checkNotMainThread()
        return daos.database.db.rawQuery("SELECT time, log FROM monitoring WHERE time >= ? AND time <= ? ORDER BY time", arrayOf(from, to)).use {
            generateSequence { if (it.moveToNext()) MonitoringMapper.fromEntity(MonitoringEntity(it.getString(0), it.getString(1))) else null }.toList()
        }
    }
}
