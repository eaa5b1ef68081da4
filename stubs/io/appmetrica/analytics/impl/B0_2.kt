// Stand-in for AppMetrica's plugin error reporter: a keeps each report.
package io.appmetrica.analytics.impl

import io.appmetrica.analytics.plugins.PluginErrorDetails

class B0_2 {
    @JvmField val reports = ArrayList<String>()

    companion object {
        @JvmStatic
        fun a(reporter: B0_2, details: PluginErrorDetails, message: String) {
            reporter.reports += "$message: ${details.exceptionClass}: ${details.message}"
        }
    }
}
