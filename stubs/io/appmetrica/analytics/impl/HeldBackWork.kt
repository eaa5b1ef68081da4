// Stand-in for AppMetrica's work held back by the activation barrier.
package io.appmetrica.analytics.impl

class HeldBackWork(@JvmField val work: Runnable)
