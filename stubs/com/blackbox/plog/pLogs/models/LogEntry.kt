// Stand-in for PLogger's log entry: its tag, message and level.
package com.blackbox.plog.pLogs.models

class LogEntry(@JvmField val tag: String, @JvmField val message: String, @JvmField val level: Int)
