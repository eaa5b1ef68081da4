// Stand-in for datatransport's client metrics.
package metrics

data class MetricsSnapshot(val window: Any?, val logSourceMetrics: List<Pair<Any?, Any?>>, val globalMetrics: Any?, val appNamespace: String)
