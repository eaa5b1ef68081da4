// Stand-in for PLogger's log line formats.
package com.blackbox.plog.pLogs.formatter

enum class FormatType { FORMAT_CURLY, FORMAT_SQUARE, FORMAT_CSV, FORMAT_CUSTOM }
