// Stand-in for datatransport's Uploader: its event store and the store of its client health metrics (dropped events).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

class Uploader(@JvmField val eventStore: Any, @JvmField val clientHealthMetricsStore: Any)
