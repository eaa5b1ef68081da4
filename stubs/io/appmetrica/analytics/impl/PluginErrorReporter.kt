// Stand-in for AppMetrica's plugin error reporter: reportError keeps each report.
package io.appmetrica.analytics.impl

import io.appmetrica.analytics.plugins.PluginErrorDetails

class PluginErrorReporter {
    @JvmField val reports = ArrayList<String>()

    companion object {
        @JvmStatic
        fun reportError(reporter: PluginErrorReporter, details: PluginErrorDetails, message: String) {
            reporter.reports += "$message: ${details.exceptionClass}: ${details.message}"
        }
    }
}
