/*
 * Groups the config, monitoring and log data managers passed together to the in-app monitoring
 * code.
 */
package inapp.targeting

import config.MobileConfigRepository
import logs.LogRequestDataManager
import logs.LogResponseDataManager
import monitoring.MonitoringRepository

internal class InAppDependencies(
    val mobileConfigRepository: MobileConfigRepository,
    val monitoringRepository: MonitoringRepository,
    val logResponseDataManager: LogResponseDataManager,
    val logRequestDataManager: LogRequestDataManager,
)
