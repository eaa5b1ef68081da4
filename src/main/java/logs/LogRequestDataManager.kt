package logs

import app.convert.Converter
import app.log.LogRequest
import config.MonitoringSection

/** Makes the request a monitoring section asks for. */
class LogRequestDataManager {
    fun request(section: MonitoringSection) =
        LogRequest(section.testGroupId, section.deviceId, Converter.convert(section.from), Converter.convert(section.to))
}
