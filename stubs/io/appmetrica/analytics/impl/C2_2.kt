// Stand-in for AppMetrica's standby bucket reader.
package io.appmetrica.analytics.impl

import android.app.usage.UsageStatsManager

object C2_2 {
    @JvmStatic
    fun c(converter: e2_2, manager: UsageStatsManager): String? = converter.a(manager.appStandbyBucket)
}
