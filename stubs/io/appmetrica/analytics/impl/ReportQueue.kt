// Stand-in for AppMetrica's error report queue: sendQueued sends the queued reports and gives how many went.
package io.appmetrica.analytics.impl

class ReportQueue {
    @JvmField val queued = ArrayList<String>()
    @JvmField val sent = ArrayList<String>()

    @Synchronized
    fun sendQueued(): Int = queued.size.also { sent.addAll(queued); queued.clear() }
}
