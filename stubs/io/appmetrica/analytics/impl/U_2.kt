// Stand-in for AppMetrica's library adapter: a activates it with its config, once.
package io.appmetrica.analytics.impl

import android.content.Context
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig

class U_2 {
    @Volatile @JvmField var config: AppMetricaLibraryAdapterConfig? = null

    companion object {
        @JvmStatic
        fun a(adapter: U_2, context: Context, config: AppMetricaLibraryAdapterConfig) {
            if (adapter.config == null) adapter.config = config
        }
    }
}
