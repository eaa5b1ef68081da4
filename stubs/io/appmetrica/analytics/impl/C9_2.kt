// Stand-in for AppMetrica's work held back by the activation barrier.
package io.appmetrica.analytics.impl

class C9_2(@JvmField val work: Runnable)
