// Stand-in for PLogger's entry point: an entry goes to the platform log at its level.
package com.blackbox.plog.pLogs

import android.util.Log

object PLog {
    @JvmStatic
    fun b(entry: s9.b_2) {
        Log.println(entry.level, entry.tag, entry.message)
    }
}
