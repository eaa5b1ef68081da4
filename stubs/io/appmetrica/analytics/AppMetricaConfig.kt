// Stand-in for AppMetrica's activation config: its API key.
package io.appmetrica.analytics

class AppMetricaConfig(@JvmField val apiKey: String)
