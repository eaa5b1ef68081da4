// Stand-in for Coil's RealMemoryCache: only its Value, a cached bitmap.
package coil.memory

class RealMemoryCache {
    interface Value
}
