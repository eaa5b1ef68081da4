// Stand-in for AppMetrica's error report queue: p sends the queued reports and gives how many went.
package io.appmetrica.analytics.impl

class o0_2 {
    @JvmField val queued = ArrayList<String>()
    @JvmField val sent = ArrayList<String>()

    @Synchronized
    fun p(): Int = queued.size.also { sent.addAll(queued); queued.clear() }
}
