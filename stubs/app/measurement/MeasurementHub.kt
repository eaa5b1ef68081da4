// Stand-in for the measurement service's hub: its log channels, worker thread, stored deep link, config and restriction.
package app.measurement

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class MeasurementHub(private val settings: Map<String, Long> = emptyMap()) {
    @JvmField val lines: MutableList<String> = CopyOnWriteArrayList()
    @JvmField val logs = Logs(lines)
    @JvmField val worker = Worker()
    @JvmField val prefs = Prefs()
    @JvmField val config = Config()
    @JvmField var restricted = false

    fun isRestricted() = restricted

    class Logs(lines: MutableList<String>) {
        @JvmField val debug = LogChannel(Log.DEBUG, lines)
        @JvmField val verbose = LogChannel(Log.VERBOSE, lines)
        @JvmField val info = LogChannel(Log.INFO, lines)
        @JvmField val error = LogChannel(Log.ERROR, lines)
        @JvmField val errorFromService = LogChannel(Log.ERROR, lines)
        @JvmField val errorInternal = LogChannel(Log.ERROR, lines)
        @JvmField val warning = LogChannel(Log.WARN, lines)
        @JvmField val warningFromService = LogChannel(Log.WARN, lines)
        @JvmField val warningInternal = LogChannel(Log.WARN, lines)
    }

    /** The worker thread: work runs on it one at a time. */
    class Worker {
        private val thread = arrayOfNulls<Thread>(1)
        private val executor = Executors.newSingleThreadExecutor { work -> Thread(work, "Measurement Worker").apply { thread[0] = this } }

        fun runOnWorker(work: Runnable) = executor.execute(work)

        fun checkOnWorkerThread() = check(Thread.currentThread() === thread[0]) { "Call expected from worker thread" }
    }

    class Prefs {
        @JvmField val deepLinkUri = AtomicReference<String?>()
        @JvmField val deepLinkTimestamp = AtomicLong()
    }

    inner class Config {
        fun getLong(appId: String?, key: String): Long = settings[key] ?: 0L
    }

    companion object {
        @JvmStatic
        fun requireActive(component: Any?) = checkNotNull(component) { "Component not created" }

        @JvmStatic
        fun requireInitialized(component: Any?) = checkNotNull(component) { "Component not initialized" }
    }
}
