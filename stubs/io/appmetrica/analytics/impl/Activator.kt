// Stand-in for AppMetrica's activator: activate activates with a config's API key, once.
package io.appmetrica.analytics.impl

import android.content.Context
import io.appmetrica.analytics.AppMetricaConfig

class Activator {
    @Volatile @JvmField var apiKey: String? = null

    fun activate(context: Context, config: AppMetricaConfig) {
        check(apiKey == null || apiKey == config.apiKey) { "AppMetrica is already activated with another API key" }
        apiKey = config.apiKey
    }
}
