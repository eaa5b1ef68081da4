// Stand-in for AppMetrica's library adapter config: whether it sends advertising ids.
package io.appmetrica.analytics

class AppMetricaLibraryAdapterConfig(@JvmField val advIdentifiersTracking: Boolean)
