/*
 * Writes one log entry through PLog on the AsyncTask background thread, then on the main thread
 * may echo it to Logcat and passes it to the auto-export helper. `message` and `level` must be set
 * before `execute`, because `doInBackground` ignores its params.
 */
package app.tasks

import android.os.AsyncTask
import android.util.Log

import app.config.currentConfig
import app.config.loadConfig

import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.impl.AutoExportHelper
import com.blackbox.plog.pLogs.impl.PLogImpl
import com.blackbox.plog.pLogs.models.LogLevel

@Suppress("DEPRECATION")
class LogWriteTask : AsyncTask<String, Any, Boolean>() {
    lateinit var message: String
    lateinit var level: LogLevel

    override fun doInBackground(vararg params: String): Boolean {
        PLog.writeAndExportLog(message, level)
        return true
    }

    override fun onPostExecute(response: Boolean?) {
        super.onPostExecute(response)

        val autoExportConfig = PLogImpl.currentConfig()
        // Only a config that exists and is disabled stops here. A null config falls through to the
        // echo and the export.
        if (autoExportConfig != null && !autoExportConfig.isEnabled) {
            return
        }

        var isDebuggable: Boolean? = null
        val logsConfig = loadConfig(null)
        if (logsConfig != null) {
            isDebuggable = logsConfig.isDebuggable
        }

        // The echo needs a loaded config with `isDebuggable` true and non-empty text. INFO goes to
        // `Log.i` and every other level to `Log.e`.
        if (isDebuggable == true && message.isNotEmpty()) {
            when (level) {
                LogLevel.INFO -> Log.i(PLogImpl.TAG, message)
                else -> Log.e(PLogImpl.TAG, message)
            }
        }

        AutoExportHelper.autoExportError(message, level)
    }
}
