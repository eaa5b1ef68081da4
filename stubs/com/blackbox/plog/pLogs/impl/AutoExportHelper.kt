// Stand-in for PLogger's auto-export: with auto-export on, each error logged is exported as it comes.
package com.blackbox.plog.pLogs.impl

import com.blackbox.plog.pLogs.models.LogLevel
import java.util.concurrent.CopyOnWriteArrayList

object AutoExportHelper {
    @JvmField val exported = CopyOnWriteArrayList<String>()

    @JvmStatic
    fun autoExportError(message: String, level: LogLevel) {
        if (level != LogLevel.INFO && PLogImpl.config?.autoExport?.isEnabled == true) exported += message
    }
}
