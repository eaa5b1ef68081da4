// Stand-in for WorkManager's Preference row.
package androidx.work.impl.model

class Preference(@JvmField val key: String, @JvmField val value: Long?)
