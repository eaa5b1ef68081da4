// Stand-in for AppMetrica's library adapter: activate activates it with its config, once.
package io.appmetrica.analytics.impl

import android.content.Context
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig

class LibraryAdapter {
    @Volatile @JvmField var config: AppMetricaLibraryAdapterConfig? = null

    companion object {
        @JvmStatic
        fun activate(adapter: LibraryAdapter, context: Context, config: AppMetricaLibraryAdapterConfig) {
            if (adapter.config == null) adapter.config = config
        }
    }
}
