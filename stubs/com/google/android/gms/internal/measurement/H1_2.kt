// Stand-in for Play services' Phenotype content loader: lock (e), cached flags (f), invalidation (c), listeners (g).
package com.google.android.gms.internal.measurement

class H1_2(@JvmField val c: Runnable) {
    @JvmField val e = Any()
    @JvmField var f: Map<String, String>? = null
    @JvmField val g = ArrayList<Runnable>()
}
