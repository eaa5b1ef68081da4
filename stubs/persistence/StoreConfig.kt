// Stand-in for datatransport's event store config: how old an event may get, how many events a batch loads.
package persistence

class StoreConfig(@JvmField val cleanUpAge: Long, @JvmField val loadBatchSize: Int = 200)
