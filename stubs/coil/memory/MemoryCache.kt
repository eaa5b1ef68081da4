// Stand-in for Coil's MemoryCache: only its cache key is named.
package coil.memory

interface MemoryCache {
    data class Key(val value: String)
}
