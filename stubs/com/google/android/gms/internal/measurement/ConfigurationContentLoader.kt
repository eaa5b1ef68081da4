// Stand-in for Phenotype's ConfigurationContentLoader in Play services: cache lock, cached flags, the process cache invalidation and the listeners.
package com.google.android.gms.internal.measurement

class ConfigurationContentLoader(@JvmField val invalidateProcessCache: Runnable) {
    @JvmField val cacheLock = Any()
    @JvmField var cachedFlags: Map<String, String>? = null
    @JvmField val listeners = ArrayList<Runnable>()
}
