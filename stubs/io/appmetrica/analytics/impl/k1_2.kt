// Stand-in for AppMetrica's activator: b activates with a config's API key, once.
package io.appmetrica.analytics.impl

import android.content.Context
import io.appmetrica.analytics.AppMetricaConfig

class k1_2 {
    @Volatile @JvmField var apiKey: String? = null

    fun b(context: Context, config: AppMetricaConfig) {
        check(apiKey == null || apiKey == config.apiKey) { "AppMetrica is already activated with another API key" }
        apiKey = config.apiKey
    }
}
