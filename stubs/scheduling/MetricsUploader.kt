// Stand-in for datatransport's uploader, holding the store its metrics come from.
package scheduling

class MetricsUploader(@JvmField val metricsStore: Any)
