// Stand-in for PLogger's implementation: its log tag and the config it runs with.
package com.blackbox.plog.pLogs.impl

import com.blackbox.plog.pLogs.models.LogsConfig

object PLogImpl {
    const val TAG = "PLogger"

    @Volatile @JvmField var config: LogsConfig? = null
}
