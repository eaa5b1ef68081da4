// Stand-in for datatransport's uploader: its event store and the store of its dropped-event metrics.
package support

class EventUploader(@JvmField val eventStore: Any, @JvmField val metricsStore: Any)
