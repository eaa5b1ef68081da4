// Stand-in for two outside types under one name: Flutter's accessibility channel (handle: its FlutterJNI) and datatransport's work scheduler (schedule queues a context's upload).
package app.bridge

import com.google.android.datatransport.runtime.TransportContext

class Dispatcher(@JvmField val handle: Any? = null) {
    @JvmField val scheduled = ArrayList<Pair<TransportContext, Int>>()

    @Synchronized
    fun schedule(context: TransportContext, attempt: Int, force: Boolean) {
        if (force || scheduled.none { it.first == context }) scheduled.add(context to attempt)
    }
}
