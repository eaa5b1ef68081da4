// Stand-in for PLogger's log levels.
package com.blackbox.plog.pLogs.models

enum class LogLevel { INFO, WARNING, ERROR, SEVERE }
