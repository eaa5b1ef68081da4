// Stand-in for PLogger's auto-export config: whether errors are exported as they are logged.
package com.blackbox.plog.pLogs.models

class AutoExportConfig(@JvmField val isEnabled: Boolean)
