// Stand-in for datatransport's EventStoreConfig: how old an event may get, how many events a batch loads.
package com.google.android.datatransport.runtime.scheduling.persistence

class EventStoreConfig(@JvmField val eventCleanUpAge: Long, @JvmField val loadBatchSize: Int = 200)
