// Stand-in for datatransport's WorkScheduler: schedule queues a context's upload.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.TransportContext

class WorkScheduler {
    @JvmField val scheduled = ArrayList<Pair<TransportContext, Int>>()

    @Synchronized
    fun schedule(context: TransportContext, attempt: Int, force: Boolean) {
        // Only lists requests; schedules no system job.
        if (force || scheduled.none { it.first == context }) scheduled.add(context to attempt)
    }
}
