// Stand-in for datatransport's ClientMetrics and its builder: window, log source metrics, global metrics and app namespace.
package com.google.android.datatransport.runtime.firebase.transport

data class ClientMetrics(val window: Any?, val logSourceMetricsList: List<Pair<Any?, Any?>>, val globalMetrics: Any?, val appNamespace: String) {
    class Builder {
        @JvmField var appNamespace: Any? = null
        @JvmField var window: Any? = null
        @JvmField var logSourceMetricsList: Any? = null
        @JvmField var globalMetrics: Any? = null
    }
}
