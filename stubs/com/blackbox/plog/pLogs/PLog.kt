// Stand-in for PLogger's entry point: an entry goes to the platform log at its level; the other calls append a line at a level to the day's log file of the config's folder.
package com.blackbox.plog.pLogs

import android.util.Log
import com.blackbox.plog.pLogs.impl.PLogImpl
import com.blackbox.plog.pLogs.models.LogEntry
import com.blackbox.plog.pLogs.models.LogLevel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PLog {
    @JvmStatic
    fun b(entry: LogEntry) {
        Log.println(entry.level, entry.tag, entry.message)
    }

    @JvmStatic
    @Synchronized
    fun writeAndExportLog(message: String, level: LogLevel) {
        val dir = PLogImpl.config?.logsDir ?: return
        dir.mkdirs()
        File(dir, SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + ".log").appendText("${level.name} $message\n")
    }

    @JvmStatic
    fun logThis(className: String, functionName: String, text: String) = writeAndExportLog("$className.$functionName: $text", LogLevel.INFO)

    @JvmStatic
    fun logThis(className: String, functionName: String, text: String, level: LogLevel, error: Throwable) =
        writeAndExportLog("$className.$functionName: $text $error", level)

    @JvmStatic
    fun logThis(className: String, functionName: String, text: String, level: LogLevel, error: Exception) = logThis(className, functionName, text, level, error as Throwable)
}
