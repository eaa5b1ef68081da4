// Stand-in for PLogger's config: the folder of its log files, whether lines also go to logcat, its auto-export config.
package com.blackbox.plog.pLogs.models

import java.io.File

class LogsConfig(@JvmField val logsDir: File, @JvmField val isDebuggable: Boolean? = true, @JvmField val autoExport: AutoExportConfig? = null)
