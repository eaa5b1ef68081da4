// Stand-in for AppMetrica's standby bucket names.
package io.appmetrica.analytics.impl

class e2_2 {
    fun a(bucket: Int): String? = when (bucket) {
        10 -> "ACTIVE"
        20 -> "WORKING_SET"
        30 -> "FREQUENT"
        40 -> "RARE"
        45 -> "RESTRICTED"
        else -> null
    }
}
