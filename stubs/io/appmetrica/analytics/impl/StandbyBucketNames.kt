// Stand-in for AppMetrica's standby bucket names.
package io.appmetrica.analytics.impl

class StandbyBucketNames {
    fun nameOf(bucket: Int): String? = when (bucket) {
        10 -> "ACTIVE"
        20 -> "WORKING_SET"
        30 -> "FREQUENT"
        40 -> "RARE"
        45 -> "RESTRICTED"
        else -> null
    }
}
