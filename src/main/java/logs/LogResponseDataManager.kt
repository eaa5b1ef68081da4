package logs

import app.log.LogResponse

/** Makes the text of a log report: the opening lines, then each line with its time. */
class LogResponseDataManager {
    fun content(logs: List<LogResponse>, initializationLog: String, updateLog: String) =
        (listOf(initializationLog, updateLog) + logs.map { "${it.zonedDateTime} ${it.log}" }).joinToString("\n")
}
