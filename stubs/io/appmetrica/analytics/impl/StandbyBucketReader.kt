// Stand-in for AppMetrica's standby bucket reader.
package io.appmetrica.analytics.impl

import android.app.usage.UsageStatsManager

object StandbyBucketReader {
    @JvmStatic
    fun read(names: StandbyBucketNames, manager: UsageStatsManager): String? = names.nameOf(manager.appStandbyBucket)
}
