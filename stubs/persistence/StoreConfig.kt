// Stand-in for datatransport's event store config: how old an event may get.
package persistence

class StoreConfig(@JvmField val cleanUpAge: Long)
