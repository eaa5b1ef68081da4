/*
 * Builds a LogRequest from a monitoring section's test group and device ids, with its from and to
 * passed through Converter.
 */
package logs

import app.convert.Converter
import app.log.LogRequest
import config.MonitoringSection

class LogRequestDataManager {
    fun request(section: MonitoringSection) =
        LogRequest(section.testGroupId, section.deviceId, Converter.convert(section.from), Converter.convert(section.to))
}
